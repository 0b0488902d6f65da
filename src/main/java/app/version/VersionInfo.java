/*
 * Exposes the release version as one shared static map: major, minor, patch and a null prerelease.
 */
package app.version;

import app.util.MapUtils;

import java.util.Map;

public class VersionInfo {
  public static final Map<String, Object> versionInfo =
      MapUtils.of(
          "major", 0, "minor", 50, "patch", 3, "prerelease", null);
}
