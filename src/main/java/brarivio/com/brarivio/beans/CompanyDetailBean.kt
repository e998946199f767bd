/*
 * Holds twelve non-null, mutable string fields describing a company, with data-class equality,
 * hashing and copying.
 */
package brarivio.com.brarivio.beans

data class CompanyDetailBean(
    var email: String,
    var organization: String,
    var telephone: String,
    var address: String,
    var city: String,
    var country: String,
    var notes: String,
    var id: String,
    var profileImage: String,
    var email1: String,
    var email2: String,
    var email3: String
)
