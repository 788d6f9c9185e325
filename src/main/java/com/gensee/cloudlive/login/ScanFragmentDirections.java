/*
 * Creates the single navigation action from the scan screen to the other-login screen, carrying a
 * required webcastInfo string. The nested action keeps the value in a private map and rejects null
 * in both its constructor and setter. On each getArguments call it builds a Bundle under the
 * "webcastInfo" key, which is the key OtherLoginFragmentArgs requires.
 */
package com.gensee.cloudlive.login;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gensee.cloudlive.R;

import java.util.HashMap;

public class ScanFragmentDirections {
  /**
   * Private so only the static factory is used.
   */
  private ScanFragmentDirections() {
  }

  @NonNull
  public static ActionScanFragmentToOtherLoginFragment actionScanFragmentToOtherLoginFragment(
      @NonNull String webcastInfo) {
    // Passes straight to the private constructor, which throws IllegalArgumentException on null.
    return new ActionScanFragmentToOtherLoginFragment(webcastInfo);
  }

  public static class ActionScanFragmentToOtherLoginFragment implements NavDirections {
    /**
     * Keyed by "webcastInfo", matching the key the destination's argument reader requires.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionScanFragmentToOtherLoginFragment(@NonNull String webcastInfo) {
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webcastInfo", webcastInfo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionScanFragmentToOtherLoginFragment setWebcastInfo(@NonNull String webcastInfo) {
      // Same null rule as the constructor; the setter returns this for chaining.
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webcastInfo", webcastInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Built fresh on every call, so a value set after creation is reflected in the next Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("webcastInfo")) {
        String webcastInfo = (String) arguments.get("webcastInfo");
        __result.putString("webcastInfo", webcastInfo);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_scanFragment_to_otherLoginFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWebcastInfo() {
      return (String) arguments.get("webcastInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionScanFragmentToOtherLoginFragment that = (ActionScanFragmentToOtherLoginFragment) object;
      // Key presence, then the null-safe value, then the action id decide equality.
      if (arguments.containsKey("webcastInfo") != that.arguments.containsKey("webcastInfo")) {
        return false;
      }
      if (getWebcastInfo() != null ? !getWebcastInfo().equals(that.getWebcastInfo()) : that.getWebcastInfo() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWebcastInfo() != null ? getWebcastInfo().hashCode() : 0);
      // For webcastInfo "a": 31*(31*1+97) + id = 3968 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanFragmentToOtherLoginFragment(actionId=" + getActionId() + "){"
          + "webcastInfo=" + getWebcastInfo()
          + "}";
    }
  }
}
