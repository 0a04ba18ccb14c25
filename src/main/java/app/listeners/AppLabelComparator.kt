/*
 * Orders AppInfo entries by label, with null labels sorting before any non-null label.
 */
package app.listeners

import com.talverel.rotationmanager.bc.view.EachAppActivity

class AppLabelComparator : Comparator<EachAppActivity.AppInfo> {

    override fun compare(a: EachAppActivity.AppInfo, b: EachAppActivity.AppInfo): Int {
        val aLabel = a.label
        val bLabel = b.label

        // The identity check makes two null labels, or the same string instance, compare equal
        // before the null branches run; otherwise labels use natural order.
        if (aLabel === bLabel)
            return 0
        else if (aLabel == null)
            return -1
        else if (bLabel == null)
            return 1
        return aLabel.compareTo(bLabel)
    }
}
