package fr.lantabex.pulsar.transfer.domain.model.wero

class WeroContactMeanEntity(
    val contactMeanType: String,
    val obfuscatedValue: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeroContactMeanEntity) return false

        if (contactMeanType != other.contactMeanType) return false
        if (obfuscatedValue != other.obfuscatedValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contactMeanType.hashCode()
        result = 31 * result + obfuscatedValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeroContactMeanEntity(contactMeanType=$contactMeanType, obfuscatedValue=$obfuscatedValue)"
    }
}
