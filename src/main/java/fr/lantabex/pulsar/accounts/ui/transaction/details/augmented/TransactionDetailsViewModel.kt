/*
 * Turns one transaction, fetched by id, into the screen state of a transaction detail page and
 * handles the actions a user takes on that page. Loading emits a Loading state, then either an
 * Error or a Data state whose rows come from the private builder helpers here and from the
 * imported section factories. Each public action runs inside the base view model's execute block,
 * talks to a use case, and then sends a one-off effect, reloads the transaction, or does both.
 * Analytics events are sent through the tag manager along the way, and recategorization can chain
 * back into a reload.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.domain.usecase.CategorizationUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.LocationDetails
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionDetails
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionDetailsUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.UserFunctionalPreferencesUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.VatStep
import fr.lantabex.pulsar.accounts.domain.usecase.VatUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.formatVatAmount
import fr.lantabex.pulsar.accounts.domain.usecase.formatVatRate
import fr.lantabex.pulsar.accounts.ui.product.globalcardremittance.GlobalCardRemittanceInput
import fr.lantabex.pulsar.accounts.ui.product.globaloperation.GlobalCardPaymentInput
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.TagHelper
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addActionsSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addChequeSlipSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addContractorSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addDatesSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addForeignSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addIssuedDebitCreditorSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addIssuedDebitDebtorSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addMoreInfoSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addOperationSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addPayeeSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addReceivedDebitCreditorSection
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.addReceivedDebitDebtorSection
import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.accountssdk.configuration.AccountsParams
import fr.lantabex.pulsar.accountssdk.configuration.findAccountsModule
import fr.lantabex.pulsar.accountssdk.configuration.isGlobalCardPaymentTransactionEnabled
import fr.lantabex.pulsar.accountssdk.configuration.isRecategorizationEnabled
import fr.lantabex.pulsar.accountssdk.configuration.isUserPreferencesEnabled
import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.accountssdk.domain.model.Category
import fr.lantabex.pulsar.accountssdk.domain.model.GlobalOperationSource
import fr.lantabex.pulsar.accountssdk.domain.model.PaymentLocationType
import fr.lantabex.pulsar.accountssdk.domain.model.Transaction
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.accountssdk.domain.model.VatData
import fr.lantabex.pulsar.accountssdk.utils.extension.getIconColor
import fr.lantabex.pulsar.comm.extension.kotlin.mapOfNotNull
import fr.lantabex.pulsar.comm.meniga.services.GranularityCode
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.getParam
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.platform.maps.MapLocation
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType
import fr.lantabex.pulsar.sdk.utils.AndroidResourceWrapper
import fr.lantabex.pulsar.sdk.utils.FileDownloader
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.ColorFactory
import fr.lantabex.pulsar.sdk.utils.webview.ymodule.WebViewUrlMaker
import fr.lantabex.pulsar.sdk.utils.webview.ymodule.WebViewUrlType
import kotlinx.coroutines.rx3.await
import java.text.NumberFormat
import java.util.Locale
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import kotlin.math.abs

/**
 * Holds no transaction data between calls; each public method refetches what it needs by id, so
 * the latest emitted state is the only shared result. It starts in the Loading state, and the
 * dispatcher provider is passed straight to the base class.
 */
internal class TransactionDetailsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val configuration: PulsarConfiguration,
    private val tagManager: TagManager,
    private val transactionDetailsUseCase: TransactionDetailsUseCase,
    private val userFunctionalPreferencesUseCase: UserFunctionalPreferencesUseCase,
    private val categorizationUseCase: CategorizationUseCase,
    private val vatUseCase: VatUseCase,
    private val resourceWrapper: AndroidResourceWrapper,
    private val webViewUrlMaker: WebViewUrlMaker,
    private val tagHelper: TagHelper,
    private val fileDownloader: FileDownloader
) : BaseViewModel<TransactionDetailsState, TransactionDetailsEffect>(
    dispatcherProvider,
    TransactionDetailsState.Loading
) {

    companion object

    /**
     * The four helpers run in this fixed order, so the deferred payment, promo and optimized
     * payment rows always come before the title row.
     */
    private fun addHeaderRows(
        builder: TransactionDetailsBuilder,
        transaction: Transaction
    ) {
        addFlaggedRow(builder, transaction)
        addSecondaryReferenceRow(builder, transaction)
        addReferenceRow(builder, transaction)
        addTitleRow(builder, transaction)
    }

    /**
     * Adds the deferred payment row only when the transaction is eligible; otherwise the builder
     * is untouched.
     */
    private fun addFlaggedRow(
        builder: TransactionDetailsBuilder,
        transaction: Transaction
    ) {
        if (transaction.isDeferredPaymentEligible) {
            builder.addDeferredPayment()
        }
    }

    /**
     * Adds a promo row keyed by the transaction id, which may be null, only when the transaction
     * is promo eligible.
     */
    private fun addSecondaryReferenceRow(
        builder: TransactionDetailsBuilder,
        transaction: Transaction
    ) {
        if (transaction.isPromoEligible) {
            builder.addPromo(transaction.id)
        }
    }

    /**
     * Adds an optimized payment row keyed by the transaction id only when the transaction is
     * eligible for it.
     */
    private fun addReferenceRow(
        builder: TransactionDetailsBuilder,
        transaction: Transaction
    ) {
        if (transaction.isOptimizedPaymentEligible) {
            builder.addOptimizedPayment(transaction.id)
        }
    }

    private fun addTitleRow(
        builder: TransactionDetailsBuilder,
        transaction: Transaction
    ) {
        // Null and blank labels are dropped before any join, so no empty piece or stray separator
        // appears in the joined title.
        val supportParts = listOf(
            transaction.label,
            transaction.secondaryLabel,
            transaction.tertiaryLabel
        )
            .filter { !it.isNullOrBlank() }

        // Label-only, raw-label-only and cheque-deposit transactions show the bare primary label,
        // even when it is null or blank. Every other transaction shows the joined labels.
        val mainLabel = when {
            transaction.isLabelOnly || transaction.isRawLabelOnly -> {
                transaction.label
            }

            transaction.type == TransactionType.ChequeDeposit -> {
                transaction.label
            }

            else -> {
                // For example, label "A", a null secondary label and tertiary "C" give "A - C". If
                // all three are blank, the result is an empty string.
                supportParts
                    .joinToString(separator = " - ")
            }
        }
        builder.addContentResource(R.string.v1, mainLabel)
    }

    /**
     * True only for the DISTANCE location type; the caller also checks that the transaction is a
     * card payment.
     */
    private fun isDistancePayment(transaction: Transaction): Boolean =
        transaction.paymentLocationType == PaymentLocationType.DISTANCE

    private fun addLocationRow(
        builder: TransactionDetailsBuilder,
        locationDetails: LocationDetails?,
        coordinates: MapLocation?
    ) {
        // The location row needs both merchant details and the user's location preference. The
        // hide button depends on a separate user preferences configuration flag.
        if (locationDetails != null && userFunctionalPreferencesUseCase.isLocationEnabled()) {
            builder.addLocation(
                name = locationDetails.merchantName,
                address = locationDetails.merchantAddress,
                shouldShowHideButton = configuration.isUserPreferencesEnabled(),
                coordinates = coordinates
            )
        }
    }

    private fun addVatRows(
        builder: TransactionDetailsBuilder,
        rates: List<VatData>
    ) {
        // With no VAT rates, the VAT section keeps only the receipt upload and handle VAT rows
        // added around this call.
        if (rates.isEmpty()) {
            return
        }
        // The total excluding tax is the single rate's own amount, or the sum over all rates. For
        // example, rates with 100 and 50 excluding tax give 150.
        val excludingTaxAmount = if (rates.size == 1) {
            rates.first().excludingTaxAmount
        } else {
            rates.sumOf { it.excludingTaxAmount }
        }
        // The total row's label resource differs between exactly one rate and several rates.
        val stringVat = if (rates.size == 1) {
            R.string.p0
        } else {
            R.string.L3
        }
        builder.addAmountResource(stringVat, formatVatAmount(excludingTaxAmount))

        // One row per rate follows the total. Its label combines the formatted rate and that
        // rate's excluding-tax base, and its value is that rate's VAT amount.
        rates.forEach { vat ->
            builder.addAmount(
                stringFactoryOf(
                    R.string.D7,
                    formatVatRate(vat.rate),
                    formatVatAmount(vat.excludingTaxAmount)
                ),
                formatVatAmount(vat.vatAmount)
            )
        }
    }

    private fun vatSection(
        builder: TransactionDetailsBuilder,
        transaction: Transaction,
        isPro: Boolean
    ) {
        // The VAT section appears only for professional users and only when the transaction detail
        // VAT feature is enabled. Otherwise nothing is added.
        if (isPro && configuration.isFeatureEnabled(AccountsFeatures.TRANSACTION_DETAIL_VAT)) {
            builder.section(R.string.T1) {
                // A missing receipt file name or a missing amount is passed on as an empty string
                // instead of null.
                addUploadReceipt(
                    transaction.receiptFileName ?: "",
                    transaction.amount?.formatted() ?: ""
                )
                val vats = transaction.vatRates
                addVatRows(this, vats)
                addHandleVat()
            }
        }
    }

    /**
     * A null category, or one with an empty name, yields no category model. Otherwise the resolved
     * icon color is stored in the model's id field.
     */
    private fun mapCategory(category: Category?): TransactionCategory? {
        return category?.let {
            val color = it.getIconColor(resourceWrapper)
            if (it.name.isNotEmpty()) {
                TransactionCategory(
                    name = it.name.toStringFactory(),
                    id = color
                )
            } else {
                null
            }
        }
    }

    /**
     * The category is passed as-is, even when null, to the icon color extension. The resulting
     * color becomes the screen's main color factory.
     */
    private fun resolveCategoryColor(category: Category?): ColorFactory {
        val color = category.getIconColor(resourceWrapper)
        return resourceWrapper.getColorFactory(color)
    }

    /**
     * Builds the rows for a transaction that is not a global card operation. The calls below hand
     * rows to the builder in the order they appear.
     */
    private fun manageRegularTransactionContent(
        transactionDetails: TransactionDetails,
        isSortedByAccountingDate: Boolean,
        coordinates: MapLocation?
    ): List<TransactionDetailsRow> = buildTransactionDetails {
        // Destructures the details into transaction, card, location details and the professional
        // flag, by component position.
        val (transaction, card, locationDetails, isPro) = transactionDetails

        // A card remittance gets a global remittance row only when the card collection detail
        // feature is on. Missing id, account id or operation date become empty strings.
        if (
            transaction.isCardRemittance &&
            configuration.isFeatureEnabled(AccountsFeatures.CARD_COLLECTION_DETAIL)
        ) {
            val globalCardRemittanceInput = GlobalCardRemittanceInput(
                transaction.id ?: "",
                transaction.accountId ?: "",
                transaction.operationDate ?: ""
            )
            addGlobalCardRemittance(globalCardRemittanceInput)
        }
        addHeaderRows(this, transaction)
        // Only incoming or outgoing card payments made at a distance get this extra content row,
        // which has an empty value.
        if (
            transaction.type in listOf(
                TransactionType.CardPaymentIn,
                TransactionType.CardPaymentOut
            ) &&
            isDistancePayment(transaction)
        ) {
            addContent(
                stringFactoryOf(R.string.m1),
                emptyStringFactory()
            )
        }
        addLocationRow(this, locationDetails, coordinates)
        // This is the counterpart of addLocationRow. When merchant details exist but the user has
        // turned location off, and user preferences are enabled, an action that opens the location
        // preference is offered instead of the map.
        if (
            locationDetails != null &&
            !userFunctionalPreferencesUseCase.isLocationEnabled() &&
            configuration.isUserPreferencesEnabled()
        ) {
            addAction(
                stringFactoryOf(R.string.M4),
                R.drawable.v,
                ClickAction.OPEN_LOCATION_PREFERENCE
            )
        }
        addDatesSection(transaction, isSortedByAccountingDate)
        vatSection(this, transaction, isPro)
        addActionsSection(configuration, transaction)
        addMoreInfoSection(transaction, card)
        addOperationSection(transaction)
        // A transfer takes precedence over the type checks. Otherwise, the cheque deposit,
        // incoming direct debit and outgoing direct debit types each add their own party sections,
        // and any other type adds none.
        if (transaction.isTransfer) {
            addContractorSection(transaction)
            addPayeeSection(transaction)
        } else if (transaction.type == TransactionType.ChequeDeposit) {
            addChequeSlipSection(transaction)
        } else if (transaction.type == TransactionType.DirectDebitIn) {
            addIssuedDebitDebtorSection(transaction)
            addIssuedDebitCreditorSection(transaction)
        } else if (transaction.type == TransactionType.DirectDebitOut) {
            addReceivedDebitCreditorSection(transaction)
            addReceivedDebitDebtorSection(transaction)
        }
        // The foreign section is requested for every regular transaction, after all type-specific
        // sections.
        addForeignSection(transaction)
    }

    /**
     * Builds a single global operation row instead of the detailed rows. Missing identifiers
     * become empty strings.
     */
    private fun buildGlobalCardRow(
        transaction: Transaction,
        isCardActive: Boolean
    ): List<TransactionDetailsRow> {
        val id = transaction.id ?: ""
        val globalCardPaymentInput = GlobalCardPaymentInput(
            transaction.accountId ?: "",
            transaction.cardId ?: "",
            transaction.operationDate ?: "",
            transaction.id ?: "",
            isCardActive
        )
        return listOf(
            TransactionDetailsRow.GlobalOperation(
                transactionId = id,
                input = globalCardPaymentInput.takeIf {
                    // When global card payment transactions are disabled, the row is kept but its
                    // input is null.
                    configuration.isGlobalCardPaymentTransactionEnabled()
                }
            )
        )
    }

    private fun buildContent(
        details: TransactionDetails,
        isSortedByAccountingDate: Boolean,
        coordinates: MapLocation?
    ): List<TransactionDetailsRow> {
        val operationSource = details.transaction.source
        // The transaction source decides the layout. A global operation source yields the single
        // global card row with its card-active flag, and any other source yields the full regular
        // content.
        return if (operationSource is GlobalOperationSource) {
            buildGlobalCardRow(
                details.transaction,
                operationSource.isCardActive
            )
        } else {
            manageRegularTransactionContent(
                details,
                isSortedByAccountingDate,
                coordinates
            )
        }
    }

    /**
     * Prefers coordinates already present in the location details. Only when they are absent does
     * it ask the use case to look up the merchant by name and address.
     */
    private suspend fun getCoordinates(locationDetails: LocationDetails): MapLocation? {
        val coordinates = locationDetails.coordinates?.let {
            MapLocation(
                latitude = it.latitude,
                longitude = it.longitude
            )
        }
        return coordinates ?: run {
            // A failed lookup is mapped to an empty Optional, so a geocoding error yields null
            // coordinates instead of failing the whole load.
            val location = transactionDetailsUseCase
                .getMerchantLocation(
                    locationDetails.merchantName,
                    locationDetails.merchantAddress
                )
                .onErrorReturnItem(Optional.empty())
                .await()
                .getOrNull()
            location
        }
    }

    private fun trackPageLoad(
        transaction: Transaction,
        account: Account?
    ) {
        // Collects one event name per eligibility flag that is set. For example, a transaction
        // eligible for optimized payment and promo gives "event236,event289" once joined.
        val eventNames = listOfNotNull(
            "event236".takeIf { transaction.isOptimizedPaymentEligible },
            "event181".takeIf { transaction.isDeferredPaymentEligible },
            "event289".takeIf { transaction.isPromoEligible }
        )
        // Parameters are omitted when empty. A missing account or nature drops the nature
        // parameter, and no eligibility drops the event name parameter, so the event may carry no
        // parameters at all.
        val accountNature = account?.nature ?: ""
        tagManager.trackEvent(
            eventName = "comptes_application_pageload_comptes_detail_detailoperation",
            params = *listOfNotNull(
                ("custom.natureCompte" to accountNature).takeIf { accountNature.isNotEmpty() },
                ("event.event_name" to eventNames.joinToString(separator = ","))
                    .takeIf { eventNames.isNotEmpty() }
            ).toTypedArray(),
            pageName = ""
        )
    }

    /**
     * Emits Loading first, so a reload after a month shift or recategorization also shows the
     * loading state again.
     */
    fun loadTransaction(transactionId: String, isViewCreation: Boolean) {
        execute {
            emitState(TransactionDetailsState.Loading)
            val transactionDetails = transactionDetailsUseCase
                .getTransactionDetails(transactionId)
                .await()
            val balance = transactionDetails.transaction.amount
            // A transaction without an amount cannot build the header, because the header needs a
            // non-null amount, so an Error state is emitted instead.
            if (balance == null) {
                emitState(
                    TransactionDetailsState.Error(IllegalStateException("Missing amount"))
                )
            } else {
                val category = transactionDetails.transaction.category
                val iconColor = resolveCategoryColor(category)
                val categoryModel = mapCategory(category)
                val header = TransactionDetailsHeader(
                    transaction = transactionDetails.transaction,
                    amountNotNull = balance
                )
                // Recategorization is offered only when the configuration allows it and the
                // category has a non-empty name. A null category counts as false.
                val isRecategorizationEnabled =
                    configuration.isRecategorizationEnabled() &&
                        category?.let { it.name.isNotEmpty() } ?: false
                // The user's sort-by-accounting-date preference is read here and passed down to
                // the dates section.
                val isSortedByAccountingDate =
                    userFunctionalPreferencesUseCase.getSortByAccountingDate().await()
                // No location details means no coordinate lookup and null coordinates for the
                // content builder.
                val coordinates = transactionDetails.locationDetails?.let {
                    getCoordinates(it)
                }
                val content = buildContent(
                    transactionDetails,
                    isSortedByAccountingDate,
                    coordinates
                )
                emitState(
                    TransactionDetailsState.Data(
                        mainColor = iconColor,
                        header = header,
                        category = categoryModel,
                        items = content,
                        isRecategorizationFeatureEnabled = isRecategorizationEnabled
                    )
                )

                // Checked after the Data state is emitted. If the pending recategorization info
                // names this transaction, the multiple recategorization feature decides between
                // asking the view through an effect and categorizing directly. The direct path
                // runs performCategorization, which reloads this transaction again.
                val categorizationParams = categorizationUseCase.getRecategorizationInfo().await()
                if (transactionId == categorizationParams.transactionId) {
                    if (configuration.isFeatureEnabled(AccountsFeatures.MULTIPLE_RECATEGORIZATION)) {
                        sendEffect(
                            TransactionDetailsEffect.MultipleRecategorization(
                                categorizationParams.categoryId
                            )
                        )
                    } else {
                        performCategorization(
                            transactionId = categorizationParams.transactionId,
                            categoryId = categorizationParams.categoryId,
                            isMultiple = false
                        )
                    }
                }
            }

            // Sits outside the amount check, so page-load tracking also runs when the Error state
            // was emitted. It is skipped only for the load made at view creation.
            if (!isViewCreation) {
                trackPageLoad(transactionDetails.transaction, transactionDetails.account)
            }
        }
    }

    /**
     * The variable named amount holds the whole transaction details, with the account used later
     * for tagging. The contract id comes from a separate use case call.
     */
    fun onDeferredPayment(transactionId: String) {
        execute {
            val amount = transactionDetailsUseCase
                .getTransactionDetails(transactionId)
                .await()
            val contractId = transactionDetailsUseCase
                .getRevolvingCreditProducerContractId()
                .await()
            // Uses the absolute amount, or zero when it is missing, because the post-payment page
            // expects a positive value.
            val value = amount.transaction.amount?.let { abs(it.amount) }.orZero()
            // Formats with US conventions, at most two decimals and no grouping. For example,
            // -1234.567 becomes "1234.57", 12.5 becomes "12.5", and 10.0 becomes "10".
            val formatedNumber = NumberFormat.getInstance(Locale.US).apply {
                maximumFractionDigits = 2
                isGroupingUsed = false
            }.format(value)
            // The granularity code selects the cardType value. Any other code gives null, and
            // mapOfNotNull then drops the cardType entry.
            val cardType = when (amount.transaction.granularity) {
                GranularityCode.XT.code -> "dd"
                GranularityCode.ST.code -> "di"
                else -> null
            }
            // The URL built from the parameter map and the contract id is itself used as a format
            // string, so any format placeholder it contains is filled with the formatted amount.
            val url = String.format(
                webViewUrlMaker.buildUrl(
                    mapOf(
                        WebViewUrlType.REVOLVING_CREDIT_POSTPAYMENT.key to mapOfNotNull(
                            "amount" to formatedNumber,
                            cardType?.let { "cardType" to it }
                        )
                    ),
                    contractId
                ),
                formatedNumber
            )
            sendEffect(
                TransactionDetailsEffect.OpenWebDetailsView(
                    url = url,
                    webViewType = WebViewType.STATELESS_WEB_VIEW
                )
            )
            // The deferred payment tag is sent only after the effect, so it is skipped if any step
            // above fails.
            tagHelper.sendDeferredPaymentTag(amount.account)
        }
    }

    /**
     * Downloads the classic detail document for the transaction into
     * documents/transaction_<id>.pdf. On success it tracks an event and sends the file in the
     * effect.
     */
    fun onDownloadClicked(transactionId: String) {
        execute(
            action = {
                val file = transactionDetailsUseCase
                    .getClassicTransactionDetails(transactionId)
                    .flatMap {
                        fileDownloader.downloadFile(
                            it,
                            String.format(
                                "documents/transaction_%s.pdf",
                                transactionId
                            ),
                            true
                        )
                    }
                    .await()
                tagManager.trackEvent(
                    eventName = "comptes_application_Clickevent_comptes_detail_detailoperationevent282"
                )
                sendEffect(TransactionDetailsEffect.TransactionDownloaded(file))
            },
            onError = {
                tagManager.trackEvent(
                    eventName = "comptes_application_Clickevent_comptes_detail_detailoperationevent32"
                )
                sendEffect(TransactionDetailsEffect.TransactionDownloaded(null))
            }
        )
    }

    /**
     * The click event is tracked before execute starts, so it is recorded even if flagging fails.
     */
    fun onFlagged(transactionId: String, isFlagged: Boolean) {
        tagManager.trackEvent(
            eventName = "comptes_application_Clickevent_comptes_detail_detailoperationevent214"
        )
        // Only the flag call is awaited. No state is emitted and no reload happens afterwards.
        execute {
            transactionDetailsUseCase
                .flagTransaction(
                    transactionId,
                    isFlagged
                )
                .await()
        }
    }

    /**
     * Routes to the manual entry or summary screen depending on the VAT step. Any other step sends
     * no effect.
     */
    fun onHandleVatSelected(transactionId: String) {
        execute {
            val vatStep = vatUseCase.getVatStep(transactionId)
            if (vatStep is VatStep.ManualEntry) {
                sendEffect(TransactionDetailsEffect.OpenVatManualEntryScreen)
            } else if (vatStep is VatStep.Summary) {
                sendEffect(TransactionDetailsEffect.OpenVatSummaryScreen)
            }
        }
    }

    /**
     * On success it sends MonthShifted without an error and then reloads the transaction, with
     * page-load tracking, so the moved date shows. On failure it sends MonthShifted carrying an
     * error message resource instead.
     */
    fun onMonthShiftSelected(transactionId: String, shift: Int) {
        execute(
            action = {
                transactionDetailsUseCase
                    .updateTransactionDate(
                        transactionId,
                        shift
                    )
                    .await()
                sendEffect(TransactionDetailsEffect.MonthShifted())
                loadTransaction(
                    transactionId,
                    isViewCreation = false
                )
            },
            onError = {
                sendEffect(
                    TransactionDetailsEffect.MonthShifted(
                        errorMessage = R.string.f8
                    )
                )
            }
        )
    }

    /**
     * The click event is tracked inside execute, before the details are fetched.
     */
    fun onOptimizedPayment(transactionId: String) {
        execute {
            tagManager.trackEvent(
                eventName = "comptes_application_Clickevent_comptes_detail_detailoperationevent233"
            )
            val transactionDetails = transactionDetailsUseCase
                .getTransactionDetails(transactionId)
                .await()
            // Professional users get the professional optimization URL parameter, and all others
            // get the standard one. A missing parameter becomes an empty URL.
            val optimisationPaymentUrl = if (transactionDetails.isPro) {
                configuration
                    .findAccountsModule()
                    .getParam(AccountsParams.OPTIMIZATION_PAYMENT_PRO_URL_KEY)
            } else {
                configuration
                    .findAccountsModule()
                    .getParam(AccountsParams.OPTIMIZATION_PAYMENT_URL_KEY)
            }
            sendEffect(
                TransactionDetailsEffect.OpenWebDetailsView(
                    url = optimisationPaymentUrl.orEmpty(),
                    webViewType = WebViewType.STATELESS_WEB_VIEW_HEADER,
                    title = stringFactoryOf(
                        R.string.T6
                    )
                )
            )
        }
    }

    /**
     * Categorizes, then awaits a fresh fetch of the transaction details, whose result is
     * discarded, before reloading the screen.
     */
    fun performCategorization(
        transactionId: String,
        categoryId: Int,
        isMultiple: Boolean
    ) {
        // The tracking label records whether the categorization was multiple or simple. Any error
        // in categorizing or refetching sends a categorization error effect instead of reloading.
        execute(
            action = {
                categorizationUseCase
                    .categorize(
                        transactionId,
                        categoryId,
                        isMultiple
                    )
                    .andThen(
                        transactionDetailsUseCase.getTransactionDetails(transactionId)
                    )
                    .await()
                loadTransaction(
                    transactionId,
                    isViewCreation = false
                )
                val label = if (isMultiple) {
                    "recategorisation multiple"
                } else {
                    "recategorisation simple"
                }
                tagManager.trackEvent(
                    eventName = "comptes_application_Clickevent_comptes_detail_detailoperationevent142",
                    params = *arrayOf("clic.libelle" to label),
                    pageName = ""
                )
            },
            onError = {
                sendEffect(TransactionDetailsEffect.CategorizationError)
            }
        )
    }
}
