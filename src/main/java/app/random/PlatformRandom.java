/*
 * Returns a java.util.Random by casting the object held in its own ImplStorage.
 */
package app.random;

import java.util.Random;

public final class PlatformRandom extends RandomBase {
  private final ImplStorage implStorage = new ImplStorage();
  
  @Override
  public Random getRandom() {
    Object object = this.implStorage.get();
    return (Random)object;
  }
}
