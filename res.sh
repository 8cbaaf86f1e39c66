#!/bin/bash
# Runs before compiling (from the pom): copies the sources that build into target/src (all of
# src/main/java but the paths in build-excludes.txt), unzips each AAR that Maven copied to
# target/aar, puts its classes.jar into target/classes, and runs Debian's aapt over the app's and
# the AARs' resources. Writes R.java for the app, every AAR package and the module packages,
# target/resources.ap_, and Robolectric's config.
set -e
cd "$(dirname "$0")"
T=target
APP=uk.co.peldaria.mail.allemailaccess
MODULES=com.dorririo:com.dordavo:com.evnelia:com.ixmevel:com.zalvitra:com.utils:com.github.lanvotor
mkdir -p $T/src $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
local=(); [ -f $T/excludes.local ] && local=(--exclude-from=$T/excludes.local)
rsync -a --delete --delete-excluded --exclude-from=build-excludes.txt "${local[@]}" src/main/java/ $T/src/
for f in $T/aar/*.aar; do
  n=$T/aar/$(basename "$f" .aar)
  [ -d "$n" ] && continue
  unzip -qo "$f" -d "$n"
  [ -f "$n/classes.jar" ] || continue
  unzip -qo "$n/classes.jar" -d $T/classes -x 'META-INF/*'
  # Kotlin finds top-level functions (the -ktx extensions) through the .kotlin_module files.
  unzip -qo "$n/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
done
python3 fixres.py $T/aar
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
pkgs=()
for d in $T/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}"):$MODULES" -F $T/resources.ap_
# androidx.core reads android:lStar (API 31), which Android 10's framework lacks: give it core's own lStar index.
grep -rl "ColorStateListItem_lStar" $T/generated-sources/r | xargs sed -i -E \
  's/^( *)public static int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static int ColorStateListItem_android_lStar = \2;/'
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
P
