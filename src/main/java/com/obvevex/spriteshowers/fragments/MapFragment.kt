package com.obvevex.spriteshowers.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import com.obvevex.spriteshowers.R
import x4.b_2
import x4.c_2
import x4.e_2
import x4.h_2

class MapFragment : h_2(), e_2 {

    lateinit var mContext: Context

    override fun B1(view: View, bundle: Bundle?) {
        super.B1(view, bundle)

        // The cast throws unless the host is an AppCompatActivity.
        mContext = a0() as AppCompatActivity

        y2(this)
    }

    override fun A(map: c_2) {
        val zoomLevel = mContext.resources.getInteger(R.integer.zoom_level).toFloat()
        val latLng = LatLng(
            mContext.getString(R.string.location_lat).toDouble(),
            mContext.getString(R.string.location_long).toDouble()
        )

        map.b(b_2.a(latLng, zoomLevel))
        map.a(
            z4.e_2()
                .w(latLng)
                .s(z4.c_2.a(R.drawable.ic_pin_blue_dark))
        )
    }
}
