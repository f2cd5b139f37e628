/*
 * Asks the BAPI data source whether a person at a bank is eligible as a club member, and caches
 * the reply. The single method nests the bank code and person id in an identifier, then in
 * characteristics, then in an eligibility body. It posts that body to the path the router resolves
 * for CLUB_MEMBER_ELIGIBILITY. The resulting Single goes through andCache, and ApiFacade supplies
 * the router and dataSource used here.
 */
package fr.lantabex.pulsar.comm.bapi.services.bankmember

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.bankmember.ClubMemberEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.bankmember.ClubMemberEligibilityCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.bankmember.CreateBankMemberBankMembersClubMemberEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager

import io.reactivex.rxjava3.core.Single

class BankMemberApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource)
    : ApiFacade<HalResource>(cacheManager, router, dataSource){

    /**
     * Posts the bank code and person id as an eligibility request.
     */
    fun getClubMemberEligibility(bankCode: String, personId: String): Single<CreateBankMemberBankMembersClubMemberEligibilityBapi> {
        val eligibilityRequest: ClubMemberEligibilityBapi = ClubMemberEligibilityBapi(
            ClubMemberEligibilityCharacteristicsBapi(IdentifierBapi(bankCode, personId))
        )
        // The anonymous TypeReference subclass keeps the generic response type at runtime, so
        // Jackson can deserialize the body into it.
        val resource = dataSource.postResource<CreateBankMemberBankMembersClubMemberEligibilityBapi>(
            path = router.resolve(BankMemberRoutes.CLUB_MEMBER_ELIGIBILITY),
            typeReference = object : TypeReference<CreateBankMemberBankMembersClubMemberEligibilityBapi>() {},
            body = eligibilityRequest
        )

        // The key carries neither bankCode nor personId, so replies for different people go under
        // one key.
        return resource.andCache(EligibilityCachedResourceKey)
    }
}
