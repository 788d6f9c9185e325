/*
 * Reads, holds and writes the single required webcastInfo argument of the other-login screen in a
 * private map keyed by "webcastInfo". fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when the key is missing or holds null. The Builder enforces the same
 * rule, and build copies its map into a new instance. toBundle and toSavedStateHandle write the
 * value back under the same key, pairing with the factories. The scan and login-selection
 * directions write that key into their Bundles too.
 */
package com.gensee.cloudlive.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OtherLoginFragmentArgs implements NavArgs {
  /**
   * Holds only "webcastInfo"; each creation path puts a non-null String there.
   */
  private final HashMap arguments = new HashMap();

  private OtherLoginFragmentArgs() {
  }

  /**
   * Copies the entries, so the built instance is independent of later Builder changes.
   */
  private OtherLoginFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OtherLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OtherLoginFragmentArgs __result = new OtherLoginFragmentArgs();
    // Set before reading so the Bundle unparcels with this app's class loader.
    bundle.setClassLoader(OtherLoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("webcastInfo")) {
      String webcastInfo;
      webcastInfo = bundle.getString("webcastInfo");
      // Covers both an explicit null and a non-String value, since getString returns null for
      // either.
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("webcastInfo", webcastInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"webcastInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OtherLoginFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OtherLoginFragmentArgs __result = new OtherLoginFragmentArgs();
    if (savedStateHandle.contains("webcastInfo")) {
      String webcastInfo;
      // The generic get is cast at this assignment; a non-String value throws ClassCastException
      // here rather than the IllegalArgumentException below.
      webcastInfo = savedStateHandle.get("webcastInfo");
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("webcastInfo", webcastInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"webcastInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWebcastInfo() {
    // Non-null for every instance made through the factories or the Builder.
    return (String) arguments.get("webcastInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when present, giving a Bundle that fromBundle turns back into an equal
    // instance.
    if (arguments.containsKey("webcastInfo")) {
      String webcastInfo = (String) arguments.get("webcastInfo");
      __result.putString("webcastInfo", webcastInfo);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirror of fromSavedStateHandle, using a fresh handle each call.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("webcastInfo")) {
      String webcastInfo = (String) arguments.get("webcastInfo");
      __result.set("webcastInfo", webcastInfo);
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
    OtherLoginFragmentArgs that = (OtherLoginFragmentArgs) object;
    // Key presence is compared before the null-safe value comparison.
    if (arguments.containsKey("webcastInfo") != that.arguments.containsKey("webcastInfo")) {
      return false;
    }
    if (getWebcastInfo() != null ? !getWebcastInfo().equals(that.getWebcastInfo()) : that.getWebcastInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For webcastInfo "a" (hash 97) this gives 31*1 + 97 = 128.
    result = 31 * result + (getWebcastInfo() != null ? getWebcastInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OtherLoginFragmentArgs{"
        + "webcastInfo=" + getWebcastInfo()
        + "}";
  }

  /**
   * Mutable builder that either copies an existing instance or starts from the required value.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OtherLoginFragmentArgs original) {
      // Reading original.arguments throws NullPointerException when original is null.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String webcastInfo) {
      // The @NonNull annotation does not stop null at runtime, so it is checked here.
      if (webcastInfo == null) {
        throw new IllegalArgumentException("Argument \"webcastInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webcastInfo", webcastInfo);
    }

    @NonNull
    public OtherLoginFragmentArgs build() {
      // Each call returns a separate instance holding the map's current contents.
      OtherLoginFragmentArgs result = new OtherLoginFragmentArgs(arguments);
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWebcastInfo() {
      return (String) arguments.get("webcastInfo");
    }
  }
}
