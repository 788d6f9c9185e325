/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.jalritec.adapter.mtsdk;

public class SetRoomViewModeRes {
}
