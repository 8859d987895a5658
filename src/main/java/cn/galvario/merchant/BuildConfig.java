package cn.galvario.merchant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.galvario.merchant";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 207;
  public static final String VERSION_NAME = "2.0.7";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "45444445333730";
}
