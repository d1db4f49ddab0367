#!/usr/bin/env bash
# Resource step of the build (called by pom.xml in generate-sources, from the project root):
# puts each unpacked AAR's classes.jar (and libs/*.jar) on a fresh target/classes, then links src/main/res with
# every AAR's res/ through Debian's aapt into the R classes (target/generated-sources/r) and the resource
# apk that Robolectric reads (target/resources.ap_), with the bundled databases made from src/main/sql as assets.
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
command -v npm >/dev/null || { apt-get update -qq && apt-get install -y -qq npm >/dev/null; }

T=target
mkdir -p "$T/aar-classes" "$T/generated-sources/r"
stamp="$T/aars/.unpacked"
if [ ! -f "$stamp" ]; then
    for f in "$T"/aar-files/*.aar; do
        d="$T/aars/$(basename "$f" .aar)"
        # ucrop is built on the old support library: translated to AndroidX, as a device build does, with
        # jetifier-standalone from the npm registry's jetifier package
        case "$f" in *com.yalantis.ucrop-*)
            jet="$T/jetifier/node_modules/.bin/jetifier-standalone"
            [ -x "$jet" ] || npm install -s --no-audit --no-fund --prefix "$T/jetifier" jetifier@2.0.0
            "$jet" -i "$f" -o "$T/jetifier/$(basename "$f")"
            f="$T/jetifier/$(basename "$f")" ;;
        esac
        mkdir -p "$d" && unzip -qo "$f" -d "$d"
    done
fi
res_args=()
packages=()
for aar in "$T"/aars/*/; do
    if [ ! -f "$stamp" ]; then
        [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/aar-classes"
        for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/aar-classes"; done
        # aapt links against API 29: drop the resource folders for newer APIs
        [ -d "$aar/res" ] && python3 - "$aar/res" <<'PY'
# what Debian's aapt can't read in newer AARs: the <id> tag, an attribute twice in one styleable or a
# framework attribute given a format,
# and @id/ references to ids that a later view declares
import os, re, sys
for d, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if not f.endswith('.xml'): continue
        p = os.path.join(d, f); t = open(p, encoding='utf-8').read(); o = t
        if '/values' in d:
            t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
            def dedupe(m):
                seen = set()
                def one(a):
                    if a.group(1) in seen: return ''
                    seen.add(a.group(1)); return a.group(0)
                return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', dedupe, t)
        else:
            t = t.replace('"@id/', '"@+id/')
        if t != o: open(p, 'w', encoding='utf-8').write(t)
PY
        # aapt links against API 29: drop the resource folders for newer APIs
        [ -d "$aar/res" ] && find "$aar/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} + 2>/dev/null || true
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
    # the old support library's resources clash with AndroidX's: only its R classes are written
    case "$aar" in *com.android.support.*) continue ;; esac
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
    fi
done
touch "$stamp"
# a fresh target/classes each build: the AARs' classes and nothing left from files that are now left out
rm -rf "$T/classes" && cp -r "$T/aar-classes" "$T/classes"

# the bundled databases (assets), made anew each build from their SQL in src/main/sql
command -v sqlite3 >/dev/null || { apt-get update -qq && apt-get install -y -qq sqlite3 >/dev/null; }
for db in LYHSetting LYHUserSetting; do
    rm -f "src/main/assets/$db.xml" && sqlite3 "src/main/assets/$db.xml" < "src/main/sql/$db.sql"
done

# the other R packages that the code imports
packages+=(com.zalralio.h_doctor app res certmodule com.talriren.labelselection uiwidget)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I "$FRAMEWORK" \
    --custom-package net.milazo.app --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
