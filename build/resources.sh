#!/usr/bin/env bash
# Runs after the dependency plugin has copied each AAR to target/aar-files/; unpacks them to
# target/aar/<artifact>/ and
# - puts each AAR's classes.jar (and libs/*.jar) into target/classes, so that its classes are on
#   the compile and test class paths (Maven puts no AAR on a class path);
# - compiles src/main/res with the AARs' res/ through Debian's aapt against framework-res.apk into
#   R.java for the app's package and for each package whose R the code or a library reads, and
#   into target/jinyun.ap_, the resource package that Robolectric loads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
r_out=target/generated-sources/r
res_out=target/aar-res
mkdir -p target/classes target/test-classes/com/android/tools
rm -rf "$r_out" "$res_out"
mkdir -p "$r_out" "$res_out"

rm -rf target/aar
for file in target/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    mkdir -p "target/aar/$name"
    (cd "target/aar/$name" && jar xf "$root/$file")
done

res_args=(-S src/main/res)
# Packages whose R the app's code reads beside its own (SDKs that later parts bring in).
packages=(com.mobile.auth com.alipay.sdk com.spg.common)
# The album picker core's R (its stand-in's play icon), read by video/preview.
packages+=(io.trtc.tuikit.albumpickercore)
# The call kit core's R (its permission texts), read by call/permission.
packages+=(io.trtc.tuikit.atomicx)
for dir in target/aar/*/; do
    dir=${dir%/}
    name=$(basename "$dir")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd target/classes && jar xf "$root/$jar")
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        cp -r "$dir/res" "$res_out/$name"
        # aapt (v1) takes an id value only in the <item type="id"> form, and no format on the
        # framework's own attributes.
        find "$res_out/$name" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        # API 29's framework-res has no android:lStar (API 31): it is dropped here, and R points
        # its styleable index at the library's own lStar attribute (below).
        find "$res_out/$name" -name '*.xml' -exec sed -i -E \
            -e 's#<attr name="android:lStar"[[:space:]]*/>##g' -e 's#android:lStar="[^"]*"##g' {} +
        # It wants an id declared before a layout names it, where aapt2 takes it in any order.
        find "$res_out/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$res_out/$name")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf target/classes/META-INF/*.SF target/classes/META-INF/*.RSA target/classes/META-INF/*.DSA

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.yuxin.jinyun | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" "${assets[@]}" \
    -J "$r_out" --extra-packages "$extra" -F target/jinyun.ap_

find "$r_out" -name R.java -exec sed -i -E \
    's/^([[:space:]]*public static (final )?int )ColorStateListItem_lStar([[:space:]]*=[[:space:]]*)([0-9]+);/&\n\1ColorStateListItem_android_lStar\3\4;/' {} +

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/target/jinyun.ap_
android_custom_package=com.yuxin.jinyun
PROPS
