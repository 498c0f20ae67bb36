/*
 * Shows a Google map centred on a location taken from resources, with one custom pin marker.
 * onViewCreated stores the host activity as context before requesting the map, so the context is
 * already set when onMapReady reads the zoom level and coordinates from resources.
 */
package com.obvevex.spriteshowers.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.obvevex.spriteshowers.R

class MapFragment : SupportMapFragment(), OnMapReadyCallback {

    lateinit var mContext: Context

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The cast throws if the host is not an AppCompatActivity.
        mContext = activity as AppCompatActivity

        getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        val zoomLevel = mContext.resources.getInteger(R.integer.zoom_level).toFloat()
        val latLng = LatLng(
            mContext.getString(R.string.location_lat).toDouble(),
            mContext.getString(R.string.location_long).toDouble()
        )

        // The camera jumps there without animation, and the marker goes at the same point.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
        map.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_blue_dark))
        )
    }
}
