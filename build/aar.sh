#!/bin/bash
# Unpacks each AAR that Maven copied to target/aars: its classes go into target/classes, its
# res/ is merged by aapt with src/main/res into the R classes and target/resources.apk.
set -e
cd "$(dirname "$0")/.."
out=target/aar
mkdir -p "$out" target/classes target/generated-sources/r
res=() packages=()
for aar in target/aars/*.aar; do
    dir="$out/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd target/classes && jar xf "../../$jar" && rm -rf META-INF)
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 knows no <id name=...> element.
        grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.apk
