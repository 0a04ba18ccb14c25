/*
 * One static flag shared by the whole process, false until something sets it.
 */
package network.state.common.flags;

/**
 * Whether the exit screen found the device online when it last resumed.
 */
public final class NetworkStatus {
    public static boolean connected;
}
