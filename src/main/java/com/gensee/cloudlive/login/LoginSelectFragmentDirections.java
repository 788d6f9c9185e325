/*
 * Supplies factory methods for the three navigation actions leaving the login-selection screen,
 * each returned as a NavDirections that a navigation controller reads for its action id and
 * argument Bundle. The scan and input-login actions carry no arguments, so they use
 * ActionOnlyNavDirections, which supplies an empty Bundle. The other-login action carries a
 * required webcastInfo string in a nested class. That class keeps the value in a map and turns it
 * into a new Bundle on each getArguments call.
 */
package com.gensee.cloudlive.login;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gensee.cloudlive.R;

import java.util.HashMap;

public class LoginSelectFragmentDirections {
  /**
   * Private so the class serves only as a holder for its static factories.
   */
  private LoginSelectFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginSelectFragmentToScanFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginSelectFragment_to_scanFragment);
  }

  @NonNull
  public static NavDirections actionLoginSelectFragmentToInputLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginSelectFragment_to_inputLoginFragment);
  }

  @NonNull
  public static ActionLoginSelectFragmentToOtherLoginFragment actionLoginSelectFragmentToOtherLoginFragment(
      @NonNull String webcastInfo) {
    // A null webcastInfo is rejected by the nested constructor with IllegalArgumentException.
    return new ActionLoginSelectFragmentToOtherLoginFragment(webcastInfo);
  }

  public static class ActionLoginSelectFragmentToOtherLoginFragment implements NavDirections {
    /**
     * Uses the same "webcastInfo" key that OtherLoginFragmentArgs.fromBundle requires.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginSelectFragmentToOtherLoginFragment(@NonNull String webcastInfo) {
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webcastInfo", webcastInfo);
    }

    /**
     * Replaces the stored value and returns this for chaining; null is rejected just as in the
     * constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLoginSelectFragmentToOtherLoginFragment setWebcastInfo(
        @NonNull String webcastInfo) {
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
      // A new Bundle is built on every call, so a value changed through setWebcastInfo shows up in
      // the next call.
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
      return R.id.action_loginSelectFragment_to_otherLoginFragment;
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
      ActionLoginSelectFragmentToOtherLoginFragment that = (ActionLoginSelectFragmentToOtherLoginFragment) object;
      // Key presence is checked before the null-safe value comparison, then the action ids are
      // compared.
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
      // Mixes the action id into the argument hash; for webcastInfo "a" (hash 97): 31*(31*1+97) +
      // id = 3968 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginSelectFragmentToOtherLoginFragment(actionId=" + getActionId() + "){"
          + "webcastInfo=" + getWebcastInfo()
          + "}";
    }
  }
}
