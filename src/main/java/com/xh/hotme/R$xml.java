/*
 * Resource ids for the app's two XML configuration files.
 */
package com.xh.hotme;

public final class R$xml
{
  public static int hotme_file_path = 2132082688;
  public static int network_security_config = 2132082689;

  private R$xml() {}
}
