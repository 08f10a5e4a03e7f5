#!/usr/bin/env bash
# Developer loop: compiles the main and test sources into a temporary folder (target/ is left
# alone, so several runs may go at once) and runs the named test classes under Robolectric with
# JUnit, as surefire would. Only the named test classes (and the test sources they use) are compiled. Needs one 'mvn -q -B generate-sources' first.
# usage: bash build/test.sh some.TestClass [other.TestClass ...]
set -u
cd "$(dirname "$0")/.."
m2=~/.m2/repository
kc=$m2/org/jetbrains/kotlin
kotlinc_cp=$kc/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$kc/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$kc/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$kc/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$m2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar
cp=$(cat target/cp.txt):target/lib-classes
out=$(mktemp -d)
trap 'rm -rf "$out"' EXIT
dirs="src/main/java target/generated-sources/r stubs"
find $dirs -name '*.java' > "$out/java-files"
find $dirs -name '*.kt' > "$out/kt-files"
(
  flock 9
  java -Xmx2g -cp "$kotlinc_cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
    -cp "$cp" -d "$out/main" @"$out/kt-files" @"$out/java-files" 2>&1 | grep -E 'error' && exit 1
  javac -nowarn -encoding UTF-8 --release 17 -proc:none -d "$out/main" -cp "$out/main:$cp" @"$out/java-files" 2>&1 | grep -E 'error' && exit 1
  for c in "$@"; do echo "src/test/java/${c//.//}.java"; done > "$out/test-files"
  javac -nowarn -encoding UTF-8 --release 17 -proc:none -d "$out/test" -sourcepath src/test/java -cp "$out/main:$cp" @"$out/test-files" 2>&1 | grep -E 'error' && exit 1
  exit 0
) 9>target/check.lock || exit 1
java -Xmx3g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "$out/test:$out/main:src/test/resources:target/generated-test-resources:$cp" org.junit.runner.JUnitCore "$@"
