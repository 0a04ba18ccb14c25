#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): unpacks the AARs that Maven copied, links the resources with
# Debian's aapt, builds the JNI stand-in with gcc and writes the Robolectric test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for tool in aapt gcc unzip; do
  command -v $tool >/dev/null || { echo "missing $tool: apt-get install -y aapt android-framework-res gcc unzip" >&2; exit 1; }
done
[ -f $FRAMEWORK ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. AARs: classes into the class folders, res and manifests kept for aapt.
unpack() { # $1 aar, $2 exploded dir, $3 class folder
  rm -rf "$2" && mkdir -p "$2" "$3"
  unzip -qo "$1" -d "$2"
  [ -f "$2/classes.jar" ] && unzip -qo "$2/classes.jar" -d "$3"
  for j in "$2"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$3"; done
  true
}
stamp=$T/aars/.unpacked
list=$(ls $T/aars/main $T/aars/test)
if [ ! -f $stamp ] || [ "$(cat $stamp)" != "$list" ]; then
  mkdir -p $T/jetified
  for aar in $T/aars/main/*.aar; do
    name=$(basename "$aar" .aar)
    case "$name" in
      com.afollestad.material-dialogs*|me.zhanghai.android.materialprogressbar*)
        java -cp "$T/jetifier/*" tools/Jetify.java "$aar" "$T/jetified/$name.aar"
        aar=$T/jetified/$name.aar ;;
    esac
    unpack "$aar" "$T/aars/exploded/$name" $T/classes
  done
  for aar in $T/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    [ -f "$T/aars/main/$name.aar" ] && continue
    unpack "$aar" "$T/aars/exploded-test/$name" $T/test-classes
  done
  java tools/FixAarRes.java $T/aars/exploded
  echo "$list" > $stamp
fi

# 2. Resources: the app's res first (highest priority), then each library's.
resdirs=() packages=()
for d in $T/aars/exploded/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $T/generated-sources/aapt && mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/aapt -F $T/resources.ap_

# 3. The JNI stand-in.
mkdir -p $T/native
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o $T/native/libnative-lib.so stubs/native-lib.c

# 4. Robolectric: where the manifest, resources and assets are.
cfg=$T/generated-test-resources/robolectric/com/android/tools
mkdir -p $cfg
cat > $cfg/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.talverel.rotationmanager.bc
PROPS
