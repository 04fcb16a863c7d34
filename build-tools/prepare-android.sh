#!/usr/bin/env bash
# Usage: prepare-android.sh BASEDIR TARGETDIR FRAMEWORK   (run by maven-antrun-plugin in generate-sources)
# FRAMEWORK: Debian's /usr/share/android-framework-res/framework-res.apk (package android-framework-res).
# Needs unzip and aapt (Debian package aapt).
set -euo pipefail
BASE=$1; T=$2
FRAMEWORK=$3
APP_PKG=dev.seldaria.jellyfin
# R classes the app's own code wants beside $APP_PKG.R (same ids):
APP_EXTRA_PKGS=dev.seldaria.jellyfin.core:dev.seldaria.jellyfin.setup:dev.seldaria.jellyfin.settings:dev.seldaria.jellyfin.film
AAR=$T/aar; OUT=$T/aapt; GEN=$T/generated-sources/r

# 1. Unpack each AAR into its own folder; its classes into the main or test class folder.
rm -rf "$AAR/main" "$AAR/test" "$OUT" "$GEN"
mkdir -p "$AAR/main" "$AAR/test" "$OUT" "$GEN" "$T/classes" "$T/test-classes"
unpack() {  # $1 = main|test, $2 = class folder
  local f d
  for f in "$AAR/$1-aar"/*.aar; do
    [ -e "$f" ] || continue
    d="$AAR/$1/$(basename "$f" .aar)"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2"; fi
    done
  done
}
unpack main "$T/classes"
# aapt (v1) does not know aapt2's shorthand <id name="x"/>: rewrite it as <item type="id">.
grep -rlZ --include='*.xml' '<id ' "$AAR"/main/*/res 2>/dev/null \
  | xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g'
unpack test "$T/test-classes"

# 2. aapt: one resource table from the app's res (first = wins) and every main AAR's res;
#    R.java for the app package, the app's extra packages and every AAR's manifest package.
res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$AAR"/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
# framework-res.apk is Android 10 and has no android:lStar (API 31), which androidx.core's resources name: drop it.
grep -rlZ --include="*.xml" "lStar" "$AAR"/main/*/res 2>/dev/null | xargs -0 -r sed -i -E "/<attr name=\"android:lStar\"/d; s/ android:lStar=\"[^\"]*\"//g"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_" \
  --custom-package "$APP_PKG" --extra-packages "$APP_EXTRA_PKGS:$extra"
# A resource type that the sources hold as a top-level class R$type (fixed, non-final ids) is left out
# of that package's generated R, where its nested class would have the same binary name; a static
# field of type R$type takes its place, so that Java's R.type.name still reads the ids.
for r in $(cd "$GEN" && find . -name R.java); do
  for f in "$BASE/src/main/java/$(dirname "$r")"/R\$*.java; do
    [ -e "$f" ] || continue
    type=$(basename "$f" .java); type=${type#R\$}
    awk -v t="$type" '$0 ~ "^    public static final class " t " [{]" { skip = 1; print "    public static R$" t " " t ";" } !skip { print } skip && /^    }$/ { skip = 0 }' \
      "$GEN/$r" > "$GEN/$r.tmp" && mv "$GEN/$r.tmp" "$GEN/$r"
  done
done
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
mkdir -p "$OUT/assets"; [ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"

# 3. Tell Robolectric where they are (read from the test class path).
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$APP_PKG
PROPS
echo "prepare-android: $(ls "$AAR/main" | wc -l) main AARs, $(ls "$AAR/test" | wc -l) test AARs, $((${#res_args[@]} / 2)) res folders, $(find "$GEN" -name R.java | wc -l) R.java"
