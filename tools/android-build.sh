#!/usr/bin/env bash
# The Android steps Maven has no plugin for here:
#   generate:  unpack the AARs (classes into target/classes, res/ to aapt), make R and the resource table with aapt,
#              compile the AIDL files with aidl, and tell Robolectric where the resources and manifest are.
#   framework: move the panel's framework additions (stubs/framework) out of target/classes, so that the default test
#              run is an older board; the V1-board run puts target/framework-classes back on its class path.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
target=$(mkdir -p "${2:-target}" && cd "${2:-target}" && pwd)
gen=$target/generated-sources/android
framework_res=/usr/share/android-framework-res/framework-res.apk

generate() {
    mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools" "$target/aar-unpacked" "$target/android"
    local res_args=() packages=com.jaldeza.system.setting:com.jaldeza
    for aar in "$target"/aar/*.aar; do
        [ -e "$aar" ] || continue
        local dir=$target/aar-unpacked/$(basename "$aar" .aar)
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
        fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res")
            packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        fi
    done
    aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
        -I "$framework_res" --extra-packages "$packages" -F "$target/android/resources.ap_"
    local roots=()
    for root in src/main/aidl stubs; do
        [ -d "$root" ] && roots+=("-I$root")
    done
    for root in src/main/aidl stubs; do
        [ -d "$root" ] || continue
        find "$root" -name '*.aidl' | while read -r file; do
            # a file that declares only a parcelable makes no Java
            grep -q '^\s*parcelable ' "$file" || aidl "${roots[@]}" -o "$gen" "$file"
        done
    done
    cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/android/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.jaldeza.system.settings
PROPS
}

framework() {
    rm -rf "$target/framework-classes"
    mkdir -p "$target/framework-classes"
    (cd stubs/framework && find . -name '*.java') | while read -r file; do
        local dir=${file%/*}
        local name=${file##*/}
        mkdir -p "$target/framework-classes/$dir"
        for class in "$target/classes/$dir/${name%.java}".class "$target/classes/$dir/${name%.java}"\$*.class; do
            if [ -e "$class" ]; then mv "$class" "$target/framework-classes/$dir/"; fi
        done
    done
    return 0
}

"$1"
