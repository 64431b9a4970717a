/*
 * Wraps any non-null object as a cache key: equality and hashing delegate to the wrapped object,
 * and the disk digest receives its toString text encoded with Key.CHARSET.
 */
package cache.key;

import load.Key;

import util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
  private final Object key;

  public ObjectKey(Object key) {
    this.key = Preconditions.checkNotNull(key);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Two objects with equal toString text feed identical bytes here even if equals says they
    // differ.
    messageDigest.update(key.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof ObjectKey) {
      final ObjectKey otherKey = (ObjectKey) other;
      return key.equals(otherKey.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
        "object=" + key +
        '}';
  }
}
