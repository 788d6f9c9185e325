/*
 * Carries the two navigation arguments of the login-selection screen: a non-null webcastInfo
 * string and an isDirectJoinLive flag. They sit in a private untyped map keyed by the same strings
 * used in Bundles and SavedStateHandles. Instances come from fromBundle or fromSavedStateHandle,
 * which throw IllegalArgumentException when a key is missing or webcastInfo is null, or from
 * Builder.build, which copies the builder's map. toBundle and toSavedStateHandle write back only
 * the keys present, so a round trip through either keeps the same key set and yields an equal
 * instance.
 */
package com.gensee.cloudlive.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginSelectFragmentArgs implements NavArgs {
  /**
   * Holds "webcastInfo" as a String and "isDirectJoinLive" as an autoboxed Boolean; because the
   * HashMap is raw, every read casts, hence the unchecked suppressions.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which fill the map themselves before returning.
   */
  private LoginSelectFragmentArgs() {
  }

  /**
   * Copies the entries, so setters called on the Builder after build do not change an instance
   * already built.
   */
  private LoginSelectFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginSelectFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginSelectFragmentArgs __result = new LoginSelectFragmentArgs();
    // Set before any read so the Bundle can unparcel its contents with this app's class loader.
    bundle.setClassLoader(LoginSelectFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("webcastInfo")) {
      String webcastInfo;
      webcastInfo = bundle.getString("webcastInfo");
      // Bundle.getString returns null both for a stored null and for a value of another type, so
      // either case fails here.
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("webcastInfo", webcastInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"webcastInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isDirectJoinLive")) {
      boolean isDirectJoinLive;
      // Bundle.getBoolean yields false when the stored value is not a boolean, so a mistyped entry
      // reads as false instead of failing.
      isDirectJoinLive = bundle.getBoolean("isDirectJoinLive");
      __result.arguments.put("isDirectJoinLive", isDirectJoinLive);
    } else {
      throw new IllegalArgumentException("Required argument \"isDirectJoinLive\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginSelectFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoginSelectFragmentArgs __result = new LoginSelectFragmentArgs();
    if (savedStateHandle.contains("webcastInfo")) {
      String webcastInfo;
      // The generic get is cast to String at this assignment, so a value of another type throws
      // ClassCastException rather than the IllegalArgumentException below.
      webcastInfo = savedStateHandle.get("webcastInfo");
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("webcastInfo", webcastInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"webcastInfo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isDirectJoinLive")) {
      boolean isDirectJoinLive;
      // Unboxing at this assignment throws NullPointerException if the handle holds null under
      // this key, and ClassCastException if it holds a non-Boolean.
      isDirectJoinLive = savedStateHandle.get("isDirectJoinLive");
      __result.arguments.put("isDirectJoinLive", isDirectJoinLive);
    } else {
      throw new IllegalArgumentException("Required argument \"isDirectJoinLive\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWebcastInfo() {
    // Non-null for every instance, since each creation path stores a non-null String under this
    // key.
    return (String) arguments.get("webcastInfo");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsDirectJoinLive() {
    // Relies on the key being present, because unboxing a missing entry throws
    // NullPointerException; every creation path sets it.
    return (boolean) arguments.get("isDirectJoinLive");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present, so passing the result back to fromBundle produces an
    // equal instance.
    if (arguments.containsKey("webcastInfo")) {
      String webcastInfo = (String) arguments.get("webcastInfo");
      __result.putString("webcastInfo", webcastInfo);
    }
    if (arguments.containsKey("isDirectJoinLive")) {
      boolean isDirectJoinLive = (boolean) arguments.get("isDirectJoinLive");
      __result.putBoolean("isDirectJoinLive", isDirectJoinLive);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Counterpart of fromSavedStateHandle: a fresh handle holding the same keys with the same
    // value types.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("webcastInfo")) {
      String webcastInfo = (String) arguments.get("webcastInfo");
      __result.set("webcastInfo", webcastInfo);
    }
    if (arguments.containsKey("isDirectJoinLive")) {
      boolean isDirectJoinLive = (boolean) arguments.get("isDirectJoinLive");
      __result.set("isDirectJoinLive", isDirectJoinLive);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginSelectFragmentArgs that = (LoginSelectFragmentArgs) object;
    // Key presence is compared first, so an instance lacking a key never equals one that has it;
    // the values are then compared null-safely.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines fields with the multiplier 31; for webcastInfo "a" (hash 97) and true: 31*1+97 =
    // 128, then 31*128+1 = 3969.
    result = 31 * result + (getWebcastInfo() != null ? getWebcastInfo().hashCode() : 0);
    result = 31 * result + (getIsDirectJoinLive() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginSelectFragmentArgs{"
        + "webcastInfo=" + getWebcastInfo()
        + ", isDirectJoinLive=" + getIsDirectJoinLive()
        + "}";
  }

  /**
   * Mutable builder over its own map; it starts either from an existing instance or from both
   * required values, and build snapshots the map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Reading original.arguments throws NullPointerException when original is null.
     */
    public Builder(LoginSelectFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String webcastInfo, boolean isDirectJoinLive) {
      // The @NonNull annotation is not enforced at runtime, so the null check is made explicitly.
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webcastInfo", webcastInfo);
      this.arguments.put("isDirectJoinLive", isDirectJoinLive);
    }

    @NonNull
    public LoginSelectFragmentArgs build() {
      LoginSelectFragmentArgs result = new LoginSelectFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWebcastInfo(@NonNull String webcastInfo) {
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webcastInfo", webcastInfo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsDirectJoinLive(boolean isDirectJoinLive) {
      // Boxed to a Boolean on insertion; the getters unbox it again.
      this.arguments.put("isDirectJoinLive", isDirectJoinLive);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWebcastInfo() {
      return (String) arguments.get("webcastInfo");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDirectJoinLive() {
      return (boolean) arguments.get("isDirectJoinLive");
    }
  }
}
