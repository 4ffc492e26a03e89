#!/usr/bin/env bash
# The one command: ./build.sh [maven goals...]   (default: test)
set -euo pipefail
cd "$(dirname "$0")"
export M2_REPO=${M2_REPO:-$HOME/.m2/repository}
tools/prepare-aars.sh
mvn -B "-Dmaven.repo.local=$M2_REPO" "${@:-test}"
