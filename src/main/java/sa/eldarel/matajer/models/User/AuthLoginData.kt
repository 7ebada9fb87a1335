/*
 * Bundles the three login inputs into one immutable value with structural equality.
 */
package sa.eldarel.matajer.models.User

data class AuthLoginData(val emailMobile : String , val password : String , val countryID : Int)
