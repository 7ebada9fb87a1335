package sa.eldarel.matajer.utility

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import sa.eldarel.matajer.models.User.User

class EncryptController {


    companion object {
        private val ALGORITHM = "Blowfish"
        private val MODE = "Blowfish/CBC/PKCS5Padding"

        //******value must be 8 char
        private val IV = "@#$%^&*("
        private val KEY = "YOUR_ENCRYPTION_KEY"


        //******this function took a String and encrypt it with Blowfish And Return encode in Base64
        fun encrypt(value: String): String {

            val keySpec = SecretKeySpec(KEY.toByteArray(), ALGORITHM)

            val cipher: Cipher = Cipher.getInstance(MODE)

            //vector
            val iv_spec = IvParameterSpec(IV.toByteArray())

            // Blowfish has an 8-byte block, so init throws unless the IV is exactly 8 bytes.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv_spec)

            // PKCS5 padding rounds up to a multiple of 8. For example, 5 bytes become 8 and 8
            // bytes become 16.
            val variable = cipher.doFinal(value.toByteArray())

            // base 64 encode
            var base64Value = Base64.encodeToString(variable, Base64.DEFAULT)

            // DEFAULT inserts line breaks, and decrypt must decode with the same flag.
            return base64Value
        }


        //******this function took a String after decode base 64 and Return Decrypt of it
        fun decrypt(value: String): String {

            //base 64 decode
            val variable = Base64.decode(value, Base64.DEFAULT)


            val keySpec = SecretKeySpec(KEY.toByteArray(), ALGORITHM)

            val cipher: Cipher = Cipher.getInstance(MODE)

            //vector
            val iv_spec = IvParameterSpec(IV.toByteArray())

            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv_spec)



            // A different key or IV fails with a padding exception.
            return String(cipher.doFinal(variable))

        }

        //make user sign by phone number & id
        fun createPassword(user: User):String{
            // Leading zeros are dropped, so id 42 with mobile "0501234" gives "42@501234".
            val pass = user.id.toString() + "@" + user.mobile.trimStart('0')

            return pass
        }

        /**
         * Unlike createPassword, this keeps the leading zeros of mob.
         */
        fun createPasswordTest(id:Int,mob:String):String{
            var pass = ""
            try {
                 pass = id.toString() + "@" + mob

            }catch (e:Exception){
                e.printStackTrace()
            }
            return pass

        }
    }
}
