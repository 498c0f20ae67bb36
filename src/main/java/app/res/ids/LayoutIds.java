package app.res.ids;

/**
 * Two integer layout resource ids, exposed as static constants.
 */
public abstract class LayoutIds {

  public static final int layoutMain = 2131427374;

  public static final int layoutList = 2131427386;

}
