/*
 * Holds the contact screen's actions. Each one hands a resource string or a fixed target to the
 * activity manager: open the address in a map, open a web page, start the contact activity with a
 * right slide, or dial the contact number.
 */
package app.ui.presenter;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.ContactUsActivity;

import app.manager.ActivityManager;
import enums.ItemData;
import prefs.SharedPrefManager;

public final class ContactUsViewModel extends BaseViewModel {

  private final ActivityManager am;
  private final SharedPrefManager spm;

  public ContactUsViewModel(ActivityManager am,
                            SharedPrefManager spm) {
    super(am, spm);
    this.am = am;
    this.spm = spm;
  }

  public final void showAddress() {
      am.openMap(am.getString(R.string.sprite_address));
  }

  public final void openOtherContact() {
      // Opens ItemData.OTHER's web page.
      this.am.openUrl(ItemData.OTHER.getUrl());
  }

  public final void openContactUs() {
      am.startActivityWithAnim(ContactUsActivity.class,
              R.anim.slide_in_right, R.anim.slide_out_right);
  }

  public final void callNumber() {
      am.dial(am.getString(R.string.sprite_contact_number));
  }
}
