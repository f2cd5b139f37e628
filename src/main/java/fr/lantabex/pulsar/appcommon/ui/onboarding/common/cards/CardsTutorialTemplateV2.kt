/*
 * Builds a tutorial screen that shows a card management page with one sample card in a pager and a
 * menu list beneath it. bindTemplateView inflates the shared tutorial content, reads the cards
 * layout through contentViewBinding, reveals the app bar, scroll area and pager, and hides the
 * shimmer. The pager's page factory returns a carousel fragment and registers a one-shot layout
 * listener. When that listener fires it binds a card model to the fragment and puts a
 * MockCardsMenuFragment into the activity. That fragment maps a constant list of menu entries to
 * item adapters and shows them in its recycler view.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.cards

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialCardsManageV2Binding
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialCommonContentV2Binding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.CardCarouselItemFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.CommonContentTutorialTemplate
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.ViewPagerTutorialAdapter
import fr.lantabex.pulsar.cards.databinding.CardManageMenuFragmentBinding
import fr.lantabex.pulsar.cards.domain.model.card.CardHolderType
import fr.lantabex.pulsar.cards.ui.controller.CardNavigationHelper
import fr.lantabex.pulsar.cards.ui.manage.carousel.CardCarouselZoomOutTransformer
import fr.lantabex.pulsar.cards.ui.manage.carousel.CardStatusModel
import fr.lantabex.pulsar.cards.ui.manage.list.adapter.CardManageListCardAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuAccountAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuBlockedInfoAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuContactInfoAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuDigitalSectionAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuLimitedInfoAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuListItemLabelAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuListItemLabelDetailPictoAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuListItemLabelPictoAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuListItemLabelTertiaryAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuListItemSwitchAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuOutstandingAmountsAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuRemotePaymentAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuSectionHeaderAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuShippingInfoAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.cards.ui.model.card.BlockedCardInfo
import fr.lantabex.pulsar.cards.ui.model.card.CardHolder
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionPicto
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionSwitch
import fr.lantabex.pulsar.cards.ui.model.card.CardUiModel
import fr.lantabex.pulsar.cards.ui.model.card.ShippingInfo
import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.ui.recyclerview.setupItemLayouts
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import java.time.LocalDateTime

/**
 * Stays abstract: each subclass fixes the step type T and the Substeps enum, and the base template
 * drives the step through the dispatcher, view model and navigation configuration passed here; the
 * fragment parameter is only kept in a private field.
 */
internal abstract class CardsTutorialTemplateV2<T : DisplayableStep, Substeps : Enum<Substeps>>(
    context: Context,
    private val fragment: Fragment,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : CommonContentTutorialTemplate<T, Substeps>(context, dispatcher, viewModel, navigationConfiguration) {

    /**
     * A single holder created with the class, so every read of binding returns the same Binding
     * object built around AppTutorialCardsManageV2Binding.inflate.
     */
    private val bindingHolder = Binding<AppTutorialCardsManageV2Binding>(AppTutorialCardsManageV2Binding::inflate)

    /**
     * The lazy keeps the result of its first read, including null, so contentViewBinding must not
     * be read before binding.viewBinding is set, or it stays null for the life of this object.
     */
    private val contentBindingLazy: Lazy<AppTutorialCardsManageV2Binding?> = lazy {
        binding.viewBinding as AppTutorialCardsManageV2Binding?
    }

    private val layoutId = R.id.J

    protected val contentViewBinding: AppTutorialCardsManageV2Binding?
        get() = contentBindingLazy.value

    override val binding: Binding<AppTutorialCardsManageV2Binding>
        get() = bindingHolder

    /**
     * Reports layoutId as the selected menu item, so this template's selection does not depend on
     * its step or substep.
     */
    override val selectedMenuItemId: Int
        get() = layoutId

    /**
     * Each call builds a new carousel fragment; the pager's factory calls it once per page it asks
     * for.
     */
    private fun createCarouselFragment(): CardCarouselItemFragment =
        CardCarouselItemFragment()

    private fun createMenuFragment(): Fragment =
        MockCardsMenuFragment()

    override fun bindTemplateView(view: View, context: Context) {
        val binding = AppTutorialCommonContentV2Binding.bind(view)
        binding.inflateContent()
        // A null content binding ends the method here, so the pager gets no adapter and
        // setupNavigation is not called.
        val b = contentViewBinding ?: return
        val pager = b.pager
        val appBar = b.appBar
        appBar.visibility = View.VISIBLE
        val toolbar = b.toolbar
        // Same literal as productLabel in the card model below, so the toolbar title and the card
        // show the same label.
        toolbar.setTitle("Visa Classic")
        val scroll = b.scroll
        scroll.visibility = View.VISIBLE
        val shimmer = b.shimmer
        shimmer.visibility = View.GONE

        // The activity owns the pager adapter and the menu fragment container; with any other
        // context the method stops here and skips setupNavigation as well.
        val activity = context as? FragmentActivity ?: return
        // The title list has a single entry, and the factory lambda ignores its index i, so
        // whatever page is requested gets a fresh carousel fragment.
        val adapter = ViewPagerTutorialAdapter<Fragment>(activity, listOf("")) { i ->
            val extractedFragment = createCarouselFragment()
            // Defers binding the card and swapping in the menu until the template view's next
            // global layout, instead of doing it while the pager is still creating the page.
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the body run only once per registration;
                    // otherwise it would run again on every later layout pass and keep replacing
                    // the menu fragment.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The card is built from constant values except the expiry, which is the
                    // current year as text; in 2030 formattedExpirationDate would read "2030".
                    val cardUiModel = CardUiModel(
                        modulePayCardId = "1111",
                        pan = "00171",
                        lastUsed = "●●●● XXXX",
                        productLabel = "Visa Classic".toStringFactory(),
                        formattedExpirationDate = LocalDateTime.now().year.toString().toStringFactory(),
                        holder = CardHolder(
                            holderName = "M EXEMPLE",
                            type = CardHolderType.OWNED,
                        ),
                        status = CardStatusModel(
                            label = "Active".toStringFactory(),
                        ),
                        blockedInfo = BlockedCardInfo(),
                        shippingInfo = ShippingInfo(),
                        formType = CardFormType.PHYSICAL,
                    )
                    extractedFragment.bindCard(cardUiModel)
                    val fragment = createMenuFragment()
                    // Each time the listener fires, a new menu fragment replaces whatever sits in
                    // container R.id.h, with allowStateLoss set to true.
                    activity.replaceFragment(R.id.h, fragment, allowStateLoss = true)
                }
            })
            extractedFragment
        }
        pager.adapter = adapter
        // The zoom-out transformer scales pages as they scroll, and an offscreen limit of 2 keeps
        // up to two pages on each side of the current one alive.
        pager.setPageTransformer(CardCarouselZoomOutTransformer(true))
        pager.setOffscreenPageLimit(2)
        pager.visibility = View.VISIBLE
        // Navigation is set up only after the pager is fully configured, and only when neither
        // early return above was taken.
        binding.setupNavigation()
    }

    /**
     * Inflates layout R.layout.n and fills its recycler view with a constant list of card menu
     * entries. Each entry type gets its own item adapter.
     */
    class MockCardsMenuFragment : Fragment(R.layout.n) {

        private val binding: CardManageMenuFragmentBinding by fragmentViewBinding(CardManageMenuFragmentBinding::bind)

        /**
         * Created with the fragment object rather than with its view, so the same adapter is
         * attached again whenever the view is recreated.
         */
        private val menuAdapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

        /**
         * Used as an expression with no else branch, so the compiler requires every CardMenuEntry
         * subtype to have a branch; a new subtype needs a new branch here before the code
         * compiles.
         */
        private fun getAdapter(entry: CardMenuEntry): ItemAdapter<*> = when (entry) {
            is CardMenuEntry.SectionHeader -> CardMenuSectionHeaderAdapter(entry)

            is CardMenuEntry.ListItemLabel -> {
                // Callbacks marked NOP are empty, so tapping these rows or their actions does
                // nothing on this screen.
                CardMenuListItemLabelAdapter(entry) {
                    // NOP
                }
            }

            is CardMenuEntry.ListItemLabelTertiary -> {
                CardMenuListItemLabelTertiaryAdapter(
                    entry,
                    onActionClicked = {
                        // NOP
                    },
                    onDetailClicked = {
                        // NOP
                    },
                )
            }

            is CardMenuEntry.ListItemLabelPicto -> {
                CardMenuListItemLabelPictoAdapter(entry) {
                    // NOP
                }
            }

            is CardMenuEntry.ListItemLabelDetailPicto -> {
                CardMenuListItemLabelDetailPictoAdapter(entry) {
                    // NOP
                }
            }

            is CardMenuEntry.RemotePayment -> {
                CardMenuRemotePaymentAdapter(entry) { _, _ ->
                    // NOP
                }
            }

            is CardMenuEntry.ListItemSwitch -> {
                CardMenuListItemSwitchAdapter(entry) { _, _ ->
                    // NOP
                }
            }

            is CardMenuEntry.AttachedCard -> {
                val cardManageListCardHolderUi = entry.card
                // The activity is looked up when the row is clicked, not when the adapter is
                // built; requireActivity throws IllegalStateException if the fragment is no longer
                // attached at that moment.
                val clickListener = {
                    val activity = requireActivity()
                    CardNavigationHelper.navigateToCard(
                        activity,
                        cardManageListCardHolderUi.cardId,
                        cardManageListCardHolderUi.contractId
                    )
                }
                // Navigation uses the card's cardId and contractId from the entry, through
                // CardNavigationHelper.
                CardManageListCardAdapter(
                    cardManageListCardHolderUi,
                    onClicked = clickListener
                )
            }

            is CardMenuEntry.OutstandingAmounts -> {
                CardMenuOutstandingAmountsAdapter(entry) {
                    // NOP
                }
            }

            is CardMenuEntry.ShippingInfo -> {
                CardMenuShippingInfoAdapter(
                    entry,
                    onTracking = {
                        // NOP
                    },
                    onDetails = {
                        // NOP
                    },
                )
            }

            is CardMenuEntry.BlockedInfo -> {
                CardMenuBlockedInfoAdapter(
                    entry,
                    onActionUnblock = {
                        // NOP
                    },
                    onNavToOrFrom = {
                        // NOP
                    },
                    onNavToBlockages = {
                        // NOP
                    },
                    onOpenWw = {
                        // NOP
                    },
                )
            }

             is CardMenuEntry.LimitedInfo -> {
                 // Built from the entry alone, with no click callback.
                 CardMenuLimitedInfoAdapter(entry)
             }

             is CardMenuEntry.DigitalSection -> {
                 CardMenuDigitalSectionAdapter(entry) {
                    // NOP
                 }
             }

             is CardMenuEntry.ContactInfo -> {
                 CardMenuContactInfoAdapter(entry)
             }

             is CardMenuEntry.AccountInfo -> {
                 CardMenuAccountAdapter(entry) {
                     // Runs the action carried by the entry's account, giving it the current
                     // activity, so what happens on click is decided by the entry rather than by
                     // this fragment.
                     val clickListener = entry.account.action
                     val requireActivity = requireActivity()
                     clickListener.invoke(requireActivity)
                 }
             }
        }

        /**
         * Returns 14 entries in three groups. First come five action rows, where the locking
         * switch is checked and enabled. Next are a section header, remote payment and two
         * abroad-payment switches, unchecked and disabled. Last are a header and four information
         * rows.
         */
        private fun getMenuEntries(): List<CardMenuEntry> =
            listOf(
                // Bloc de haut
                CardMenuEntry.ListItemLabelTertiary(
                    id = CardMenuItemActionLabel.DIGITAL_CARD_VISUALIZATION,
                    topRightIconResId = R.drawable.m,
                ),
                CardMenuEntry.ListItemSwitch(
                    id = CardMenuItemActionSwitch.LOCKING,
                    checked = true,
                    enabled = true
                ),
                CardMenuEntry.ListItemLabel(
                    id = CardMenuItemActionLabel.BLOCKING,
                    isLoading = false
                ),
                CardMenuEntry.ListItemLabel(
                    id = CardMenuItemActionLabel.THRESHOLDS,
                    isLoading = false
                ),
                CardMenuEntry.ListItemLabel(
                    id = CardMenuItemActionLabel.SECRET_CODE,
                    isLoading = false
                ),
                // Fin bloc haut

                CardMenuEntry.SectionHeader(
                    title = R.string.r,
                    tooltipContent = null,
                ),
                CardMenuEntry.RemotePayment(
                    isLoading = false,
                    shouldBeErrored = false
                ),
                CardMenuEntry.ListItemSwitch(
                    id = CardMenuItemActionSwitch.ABROAD_PAYMENT,
                    checked = false,
                    enabled = false
                ),
                CardMenuEntry.ListItemSwitch(
                    id = CardMenuItemActionSwitch.DIGITAL_ABROAD_PAYMENT,
                    checked = false,
                    enabled = false
                ),

                CardMenuEntry.SectionHeader(
                    title = R.string.q,
                ),
                CardMenuEntry.ListItemLabel(
                    id = CardMenuItemActionLabel.INSURANCE,
                ),
                CardMenuEntry.ListItemLabel(
                    id = CardMenuItemActionLabel.BENEFITS,
                ),
                CardMenuEntry.ListItemLabelPicto(
                    id = CardMenuItemActionLabel.VISA_BENEFITS,
                    picto = CardMenuItemActionPicto.VISA_BENEFITS,
                ),
                CardMenuEntry.ListItemLabel(
                    id = CardMenuItemActionLabel.SERVICE_DETAILS,
                )
            )

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val recycler = binding.recyclerView
            // Fixed size is turned off because the rows have different layouts and heights.
            recycler.setHasFixedSize(false)
            recycler.setupItemLayouts(
                R.layout.l,
                R.layout.o,
                R.layout.p,
                R.layout.q,
                R.layout.r,
                R.layout.z,
                R.layout.A,
                R.layout.B,
                R.layout.C,
                R.layout.m,
                R.layout.s,
            )
            recycler.adapter = menuAdapter
            val menuEntries = getMenuEntries()
            // Each entry is mapped through getAdapter in list order, so rows appear in the order
            // getMenuEntries declares them.
            menuAdapter.setItems(
                items = menuEntries.map {
                    getAdapter(it)
                }
            )
            binding.recyclerView.adapter = menuAdapter
        }
    }
}
