/*
 * Limits an EditText to decimal input with a set number of integer digits and fractional digits.
 * On each edit, filter splits the current text at the dot and trims or rejects the typed or pasted
 * text. The rule it applies depends on whether a dot is already present and whether the cursor is
 * before or after it. maxLength is reset inside filter on edits made while the text has no dot.
 */
package app.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * 让EditText输入小数保留整数数和小数位数
 */
class DecimalInputFilter : InputFilter {

    val integerDigits: Int  //整数位数
    val decimalDigits: Int  //小数位数
    var maxLength: Int  //整数位数+1+小数位数

    constructor(integerDigits: Int, decimalDigits: Int) {
        this.integerDigits = integerDigits
        this.decimalDigits = decimalDigits
        this.maxLength = integerDigits
    }

    /**
     * Follows the InputFilter contract: null keeps source as typed, an empty string blocks it, and
     * any other sequence replaces it. An empty source is a deletion and is always let through.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if("".equals(source.toString())){
            return null
        }
        val dValue = dest.toString()
        val splitArray = dValue.split("\\.".toRegex())
        //如果当前内容无小数点
        if(splitArray.size == 1){
            maxLength = if(dValue.indexOf(".")!=-1){ //如果当前有小数点且最多小数位数不为0
                if(decimalDigits==0) integerDigits else integerDigits + decimalDigits + 1
            }else{  //无小数点
                integerDigits
            }
            //粘贴的时候加上小数点之后的长度大于小数位数对输入内容进行截取
            if (source.length > 1) {
                //如果输入的内容带小数点
                val text = source.toString()
                val s = text.split("\\.".toRegex())
                if(s.size==1){//无小数点
                    // Example: maxLength 5, dest "123", paste "4567": 3 + 4 > 5, so only "45" is
                    // kept.
                    if (dest.length + source.length > maxLength) {
                        return source.subSequence(0, maxLength - dest.length)
                    }
                }else if (s.size==2){
                    //插入位置在当前内容末尾时
                    val sb = StringBuffer()
                    // Example with 5 integer and 2 decimal digits: dest "12", paste "3456.789" at
                    // the end becomes "345" plus ".78", giving "12345.78".
                    if(dstart == dest.length){
                        //实际生效的输入内容：全都添加
                        if(s[0].length + dest.length > integerDigits){ //整数部分超过限制
                            sb.append(s[0].subSequence(0,integerDigits-dest.length))
                        }else{
                            sb.append(s[0])
                        }
                        if(s[1].length>decimalDigits){//小数部分超过限制
                            sb.append(".").append(s[1].substring(0,decimalDigits))
                        }else{
                            sb.append(".").append(s[1])
                        }
                        return sb.toString()
                    }
                    else{
                        //实际生效的输入内容：只输入整数部分
                        if(s[0].length + dest.length > integerDigits){ //整数部分超过限制
                            sb.append(s[0].subSequence(0,integerDigits-dest.length))
                        }else{
                            sb.append(s[0])
                        }
                        // Away from the end, the dot and fraction of the paste are dropped.
                        return sb.toString()
                    }
                }
            }
            //仅小数点前面有值
            if(splitArray[0].length >= maxLength&&"."!=source.toString()){
                return ""
            }
        }
        //小数点前后都有值
        else if(splitArray.size ==2){
            //整数位数
            if(dstart<=dValue.indexOf(".")){
                //int类型位数判定
                if(splitArray[0].length >= integerDigits){
                    return ""
                }
                //加上即将输入的长度大于规定长度多缺少的输入截取
                if(splitArray[0].length + source.length >= integerDigits){
                    return source.subSequence(0,integerDigits-splitArray[0].length)
                }
            }else{
                //小数位数判定
                if(splitArray[1].length >= decimalDigits){
                    return ""
                }
                //加上即将输入的长度大于规定长度多缺少的输入截取
                if(splitArray[1].length + source.length >= decimalDigits){
                    // Example with 2 decimal digits: dest "1.5", typing "67": 1 + 2 >= 2, so only
                    // "6" is kept.
                    return source.subSequence(0,decimalDigits-splitArray[1].length)
                }
            }
        }
        return null
    }
}
