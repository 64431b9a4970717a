/*
 * A singleton Key whose digest update adds no bytes, so mixing it into a cache key leaves that
 * key's digest unchanged.
 */
package cache.key;

import load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {

  private EmptySignature() {
  }

  /**
   * The only instance; the private constructor keeps others from being made.
   */
  private static final EmptySignature INSTANCE = new EmptySignature();

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing;
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
