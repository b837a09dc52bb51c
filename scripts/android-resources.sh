#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes go to the class path, their res dirs to aapt),
# runs aapt for R and the resource table, and writes Robolectric's test config.
# Usage: android-resources.sh <project dir> <build dir>
set -euo pipefail
base=$1
out=$2
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar-unpacked"
res_args=()
packages=com.android.OpenAdSDK:com.xvx.bsq
for aar in "$out"/aar/*.aar; do
    dir="$out/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$out/classes"
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$package" ]; then
        packages="$packages:$package"
    fi
done
asset_args=()
if [ -d "$base/src/main/assets" ]; then
    asset_args=(-A "$base/src/main/assets")
fi
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    "${asset_args[@]}" -I /usr/share/android-framework-res/framework-res.apk -m -J "$out/generated-sources/r" \
    --extra-packages "$packages" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.drarirex.cloudmusicedit
PROPS
