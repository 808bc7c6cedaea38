#!/bin/bash
# Puts the AARs (copied by Maven into target/aars) on the class path and links the app's
# resources with theirs through Debian's aapt: R.java for the app and each library package, and
# the resource APK that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/aar-res $T/generated-sources/r
for a in $T/aars/*.aar; do
    mkdir -p "$T/aar/$(basename "$a" .aar)" && unzip -qo "$a" -d "$T/aar/$(basename "$a" .aar)"
done
mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
pkgs=()
for d in $T/aar/*/; do
    name=$(basename "$d")
    [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "../../$j"); done
    rm -rf $T/classes/META-INF
    # the support library only lends its classes to SmartRefreshLayout
    case "$name" in support-*|viewpager-*|recyclerview-v7-*|coordinatorlayout-*|design-*) continue;; esac
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        cp -r "$d/res" "$T/aar-res/$name"
        find "$T/aar-res/$name" -name 'values*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
res=()
for d in $T/aar-res/*/; do res+=(-S "$d"); done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=free.bfq.shengl
PROPS
