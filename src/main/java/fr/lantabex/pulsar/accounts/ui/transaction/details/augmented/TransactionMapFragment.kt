/*
 * Shows a merchant's name and address and, when coordinates are given, a map with one colored
 * marker in a child map fragment. Without coordinates it hides the map container and shows a
 * tinted start icon instead. setMerchantDetails drives everything and needs the view to exist,
 * because it uses binding and requireContext. onViewCreated adds the map fragment, and loadMap
 * shows it once the async map callback has placed the marker. The resolved color and
 * showHideButton flag are kept as fields so the callback and the fallback both read the latest
 * call's values.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.TransactionMapFragmentBinding
import fr.lantabex.pulsar.accounts.ui.controller.AccountNavigationHelper
import fr.lantabex.pulsar.sdk.platform.maps.MapFragment
import fr.lantabex.pulsar.sdk.platform.maps.MapLocation
import fr.lantabex.pulsar.sdk.platform.maps.MapMarker
import fr.lantabex.pulsar.sdk.platform.maps.MapMarkerOptions
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.ColorFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.resolveColor
import fr.lantabex.pulsar.ui.utils.getTintedDrawable
import org.koin.android.ext.android.inject
import timber.log.Timber

class TransactionMapFragment : Fragment(R.layout.w1) {

    private val binding by fragmentViewBinding(TransactionMapFragmentBinding::bind)
    private var colorInt = 0
    private var marker: MapMarker? = null
    private val mapFragment: MapFragment by inject()
    private val markerOptions: MapMarkerOptions by inject()
    private var showHideButton = false

    /**
     * Mutates and returns the one injected options instance, so each call overwrites the previous
     * title, position and color.
     */
    private fun createMarkerOptions(address: String, latLng: MapLocation, color: Int) = markerOptions.apply {
        setTitle(address)
        setPosition(latLng)
        setColor(color)
    }

    private fun navigateToAccounts() {
        AccountNavigationHelper.navigateToAccounts(requireActivity())
    }

    private fun loadMap(latLng: MapLocation, address: String) {
        // The callback runs later, so colorInt and showHideButton are read at that time, not when
        // loadMap is called.
        mapFragment.getMapAsync { map ->
            try {
                val options = createMarkerOptions(address, latLng, colorInt)
                binding.startIcon.isVisible = false
                // Clearing first leaves only one marker after repeated setMerchantDetails calls.
                map.clear()
                marker = map.addMarker(latLng, options)
                val transaction = childFragmentManager.beginTransaction()
                transaction.show(mapFragment.get())
                transaction.commit()
                binding.endIcon.isVisible = showHideButton
                binding.endIcon.setOnClickListener {
                    navigateToAccounts()
                }
            } catch (exception: Exception) {
                // Any failure while drawing the map falls back to the same start icon used when
                // there are no coordinates.
                setupHideButton()
                Timber.e(exception)
            }
        }
    }

    private fun setupHideButton() {
        binding.startIcon.setImageDrawable(requireContext().getTintedDrawable(R.drawable.t, colorInt))
        binding.startIcon.setOnClickListener { navigateToAccounts() }
        // The icon appears only when the caller asked for a hide button.
        binding.startIcon.isVisible = showHideButton
    }

    fun setMerchantDetails(
        name: String,
        address: String,
        color: ColorFactory,
        showHideButton: Boolean,
        coordinates: MapLocation?
    ) {
        this.showHideButton = showHideButton
        colorInt = color.resolveColor(requireContext())
        binding.titleText.text = name
        binding.subtitleText.text = address
        if (coordinates == null) {
            binding.mapContainer.isVisible = false
            setupHideButton()
        } else {
            loadMap(coordinates, "$name $address")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().add(R.id.L2, mapFragment.get()).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The marker is kept in a field that outlives the binding, so it is removed explicitly
        // when the view goes.
        marker?.remove()
    }
}
