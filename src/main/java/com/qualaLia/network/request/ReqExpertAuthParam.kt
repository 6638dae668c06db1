package com.qualaLia.network.request

class ReqExpertAuthParam {
    //专家id
    var id = ""

    //专家名称
    var name = ""
    //手机号
    var mobile = ""

    //验证码
    var validCode = ""

    var major = ""

    var province = ""

    var city = ""

    var county = ""

    var address = ""

    //身份证
    var idCard = ""

    //身份证 正面照 图片路径
    var idCardFrontImg = ""

    //身份证 反面 图片路径
    var idCardBackImg = ""

    //专家证书 图片路径
    var certificateImg = ""


    /*
    * 专家类型
    * */
    var expertType = ""
}
