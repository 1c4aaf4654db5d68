#!/bin/sh
# サービス制御の実行レイアウトを作成する (README「Service controller and web application」参照)
# 使い方: mvn -B package -DskipTests && sh 006_snctrl/prepare-site.sh <インストールルート>
# 作成するもの: <ルート>/OSS/java/bin/java.exe, <ルート>/OSS/jetty (Jetty 8), <ルート>/wk/supervisor/comweb,
#   拠点ディレクトリ <ルート>/u/site/ (dkc200/…, bat/snctrl/run = 起動フォルダ, bat/snctrl/lib = 制御の jar)
set -e
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$1"
root=$(cd "$1" && pwd)
site=$root/u/site
mkdir -p "$root/OSS/java/bin" "$root/wk/supervisor/comweb" "$site/bat/snctrl/lib" "$site/dkc200/san/sn2/webapps"
cp "$here/../stubs/OSS/java/bin/java.exe" "$root/OSS/java/bin/"
rm -rf "$root/OSS/jetty"
cp -r "$here/target/jetty" "$root/OSS/jetty"
cp -r "$here/site/." "$site/"
for f in "$here"/target/snctrl-*.jar "$here"/target/lib/*.jar; do [ ! -f "$f" ] || cp "$f" "$site/bat/snctrl/lib/"; done
for f in "$here"/../004_sn2/target/*.war; do [ ! -f "$f" ] || cp "$f" "$site/dkc200/san/sn2/webapps/sn2.war"; done
