#!/bin/bash
# Puts the libraries that Maven copied to target/libs on the class paths, and links the app's and
# the AARs' resources with Debian's aapt: the R classes and the resource package Robolectric loads.
set -e
cd "$(dirname "$0")"
T=$PWD/target C=target/classes
mkdir -p $C target/aar target/test-classes/com/android/tools target/r
S="-S src/main/res" P=
for f in target/libs/*; do
  n=$(basename "$f" | sed 's/-[0-9.]*\.[a-z]*$//')
  case $f in
    *.jar) unzip -qo "$f" -d $C ;;
    *.aar) d=target/aar/$n o=$C
      rm -rf $d && unzip -qo "$f" -d $d
      [ $n = monitor ] && o=target/test-classes
      unzip -qo $d/classes.jar -d $o
      [ -d $d/res ] && S="$S -S $d/res"
      p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
      [ $p = androidx.cardview ] || P=$P:$p ;;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r --extra-packages ${P#:} \
  -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=torroria.bookcovermaker
END
