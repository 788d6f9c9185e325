/*
 * Creates the navigation action from the start-up screen to the login-selection screen with its
 * two required arguments, webcastInfo and isDirectJoinLive. The nested action stores both in a
 * private map and checks webcastInfo for null in its constructor and setter. Each getArguments
 * call turns the map into a fresh Bundle. It writes a String and a boolean under the keys that
 * LoginSelectFragmentArgs.fromBundle reads and requires, so a Bundle from this action passes that
 * reader's checks.
 */
package com.gensee.cloudlive.login;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gensee.cloudlive.R;

import java.util.HashMap;

public class StartUpFragmentDirections {
  /**
   * Private so the class serves only as a holder for its static factory.
   */
  private StartUpFragmentDirections() {
  }

  @NonNull
  public static ActionStartUpFragmentToLoginSelectFragment actionStartUpFragmentToLoginSelectFragment(
      @NonNull String webcastInfo, boolean isDirectJoinLive) {
    // Arguments go straight to the private constructor, which throws IllegalArgumentException when
    // webcastInfo is null.
    return new ActionStartUpFragmentToLoginSelectFragment(webcastInfo, isDirectJoinLive);
  }

  public static class ActionStartUpFragmentToLoginSelectFragment implements NavDirections {
    /**
     * Holds "webcastInfo" as a String and "isDirectJoinLive" as a boxed Boolean; the constructor
     * sets both, so both keys are always present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStartUpFragmentToLoginSelectFragment(@NonNull String webcastInfo,
        boolean isDirectJoinLive) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly.
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webcastInfo", webcastInfo);
      this.arguments.put("isDirectJoinLive", isDirectJoinLive);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartUpFragmentToLoginSelectFragment setWebcastInfo(@NonNull String webcastInfo) {
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webcastInfo", webcastInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartUpFragmentToLoginSelectFragment setIsDirectJoinLive(
        boolean isDirectJoinLive) {
      // Boxed on insertion; getIsDirectJoinLive and getArguments unbox it.
      this.arguments.put("isDirectJoinLive", isDirectJoinLive);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Built anew on every call, so values changed through the setters after creation appear in
      // the next Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("webcastInfo")) {
        String webcastInfo = (String) arguments.get("webcastInfo");
        __result.putString("webcastInfo", webcastInfo);
      }
      if (arguments.containsKey("isDirectJoinLive")) {
        // Written with putBoolean, so Bundle.getBoolean on the receiving side reads it back with
        // its type intact.
        boolean isDirectJoinLive = (boolean) arguments.get("isDirectJoinLive");
        __result.putBoolean("isDirectJoinLive", isDirectJoinLive);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_startUpFragment_to_loginSelectFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWebcastInfo() {
      return (String) arguments.get("webcastInfo");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDirectJoinLive() {
      // Unboxes the stored flag, which the constructor always sets.
      return (boolean) arguments.get("isDirectJoinLive");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartUpFragmentToLoginSelectFragment that = (ActionStartUpFragmentToLoginSelectFragment) object;
      // Key presence is checked before each null-safe value comparison, and the action id is
      // compared last.
      if (arguments.containsKey("webcastInfo") != that.arguments.containsKey("webcastInfo")) {
        return false;
      }
      if (getWebcastInfo() != null ? !getWebcastInfo().equals(that.getWebcastInfo()) : that.getWebcastInfo() != null) {
        return false;
      }
      if (arguments.containsKey("isDirectJoinLive") != that.arguments.containsKey("isDirectJoinLive")) {
        return false;
      }
      if (getIsDirectJoinLive() != that.getIsDirectJoinLive()) {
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
      result = 31 * result + (getIsDirectJoinLive() ? 1 : 0);
      // For webcastInfo "a" (hash 97) and true: 31*1+97 = 128, 31*128+1 = 3969, then 31*3969 + id
      // = 123039 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartUpFragmentToLoginSelectFragment(actionId=" + getActionId() + "){"
          + "webcastInfo=" + getWebcastInfo()
          + ", isDirectJoinLive=" + getIsDirectJoinLive()
          + "}";
    }
  }
}
