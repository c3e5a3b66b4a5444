#!/bin/bash
# Run by Maven at generate-sources (pom.xml): unpacks the AARs listed in target/aars.txt, puts
# their classes in target/classes, and makes R and the resource apk with Debian's aapt.
set -e
T=$PWD/target
rm -rf "$T/aar"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res="-S src/main/res" pkgs=""
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
    d=$T/aar/$(basename "$aar" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    [ ! -f "$d/classes.jar" ] || (cd "$T/classes" && jar xf "$d/classes.jar")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    [ -d "$d/res" ] || continue
    # aapt v1 takes no <id name="x"/> shorthand
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "${pkgs#:}" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dalvaria.patiala.shahi.suit
END
