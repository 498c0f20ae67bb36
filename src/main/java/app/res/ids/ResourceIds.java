package app.res.ids;

/**
 * One integer resource id, exposed as a static constant.
 */
public abstract class ResourceIds {

  public static final int themeDefault = 2131820544;

}
