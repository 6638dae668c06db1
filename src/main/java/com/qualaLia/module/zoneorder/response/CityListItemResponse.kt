/*
 * An entry in the city list: either a letter header with id 0 and the letter as its name, or a
 * city with its id and name. It is Parcelable so it can be written to a Parcel.
 */
package com.qualaLia.module.zoneorder.response

import android.os.Parcel
import android.os.Parcelable

data class CityListItemResponse(var id: Int = 0, var cityname: String?) : Parcelable {

  /**
   * Reads the int and then the string, the same order writeToParcel writes them; changing one
   * requires changing the other.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(cityname)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CityListItemResponse> {
    override fun createFromParcel(parcel: Parcel): CityListItemResponse {
      return CityListItemResponse(parcel)
    }

    override fun newArray(size: Int): Array<CityListItemResponse?> {
      return arrayOfNulls(size)
    }
  }

}
