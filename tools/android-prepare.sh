#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, cwd = project basedir.
# Usage: android-prepare.sh <app package> [extra R packages, colon-separated]
# Needs target/aar/*.aar (maven-dependency-plugin copy-dependencies), unzip or the JDK's `jar`,
# and Debian's aapt + android-framework-res (API 29).
#  1. unpacks every AAR; its classes.jar (+ libs/*.jar) go into target/classes
#  2. makes AAR res aapt-1 clean, then one aapt run over app res + all AAR res gives
#     target/generated-sources/r/**/R.java (app + each library package that library
#     bytecode references) and target/app-resources.ap_ (resources.arsc + binary xml)
#  3. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
PKG="$1"; EXTRA_R="${2:-}"
BASE="$PWD"; T="$BASE/target"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "android-prepare: apt-get install aapt android-framework-res" >&2; exit 1; }
# unzip is much faster than one `jar` JVM per archive; jar is the fallback
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S "$BASE/src/main/res"); pkgs=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"; mkdir -p "$d/cls"
  x "$aar" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then x "$j" "$d/cls"; fi; done
  rm -rf "$d/cls/META-INF/MANIFEST.MF"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # AAR res is written for aapt2; aapt 1 rejects: the <id name="x"/> shorthand, format= on
    # android: attrs inside styleables, forward @id/ references in layouts
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then pkgs+=("$p"); fi
done
# R classes only for library packages whose bytecode uses them (saves ~60% of R compile time)
extra=()
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  if grep -rqF "${p//.//}/R\$" "$T"/aar-x/*/cls --include='*.class'; then extra+=("$p"); fi
done
if [ -n "$EXTRA_R" ]; then extra+=(${EXTRA_R//:/ }); fi
for d in "$T"/aar-x/*/cls; do cp -r "$d"/. "$T/classes/"; done
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/app-resources.ap_" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/app-resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prepare: $(ls "$T"/aar/*.aar | wc -l) AARs, $(( ${#res[@]} / 2 )) res dirs, R for $PKG + ${#extra[@]} library packages"
