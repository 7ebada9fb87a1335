/*
 * Holds a product's title, price and img, all three as plain strings.
 */
package sa.eldarel.matajer.fragments

data class Pro (val title:String,val price:String,val img:String)
