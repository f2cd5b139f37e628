/*
 * Declares compile-time string tags for spannable styling, navigation targets, internet retry,
 * buttons, tips and wiki. Being const vals, they are inlined into each use site, so callers must
 * be recompiled when a value changes.
 */
package fr.lantabex.pulsar.assistance.configuration

const val TAG_SPANNABLE_BLUE = "TAG_SPANNABLE_BLUE"

const val TAG_GO_TO_USECASE_ASSISTANCE = "TAG_GO_TO_USECASE_ASSITANCE"
const val TAG_GO_TO_GUIDE = "TAG_GO_TO_GUIDE"
const val TAG_INTERNET_RETRY = "TAG_INTERNET_RETRY"
const val TAG_GO_TO_DISCUSSION = "TAG_GO_TO_DISCUSSION"
const val TAG_GO_TO_SEARCH = "TAG_GO_TO_SEARCH"
const val TAG_GO_TO_USECASE = "TAG_GO_TO_USECASE"
const val TAG_GO_TO_USECASE_SEARCH = "TAG_GO_TO_USECASE_SEARCH"
const val TAG_GO_TO_CONCEPT = "TAG_GO_TO_CONCEPT"
const val TAG_GO_TO_MAINTENANCE = "TAG_GO_TO_MAINTENANCE"
const val TAG_GO_TO_GLOSSARIES = "TAG_GO_TO_GLOSSARIES"

const val TAG_BUTTON_DISCUSSION = "TAG_BUTTON_DISCUSSION"
const val TAG_BUTTON_SEARCH = "TAG_BUTTON_SEARCH"

const val TAG_TIPS = "TAG_TIPS"
const val TAG_WIKI = "TAG_WIKI"
