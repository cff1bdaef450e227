package com.torteren.secondmoveliveproject.bean

import java.io.Serializable

/**
 * An article (APP_GET_ARTICLE_DETAIL) with its writer (userId, nick, pic, sex, definition), its
 * counts, and action 1 when the user liked it.
 */
class DynamicBean : Serializable {
    var id: String = ""
    var headline: String = ""
    var describe: String = ""
    var content: String = ""
    var image1: String? = null
    var articleType: String = ""
    var createTime: String = ""
    var commentNum: Int = 0
    var laudCount: Int = 0
    var browseCount: Int = 0
    var action: Int = 0
    var userId: String = ""
    var nick: String = ""
    var pic: String = ""
    var sex: Int = 0
    var definition: String = ""
}
