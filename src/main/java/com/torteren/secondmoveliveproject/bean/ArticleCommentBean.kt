package com.torteren.secondmoveliveproject.bean

/**
 * A comment on an article (APP_ARTICLE_COMMENT_LIST rows). parentId is "0" for a comment on the
 * article, else the id of the comment it answers (replyNick its writer); superId is the first
 * comment of the thread ("0" for that one). action 1: the user liked it.
 */
class ArticleCommentBean(
    var id: String = "",
    var content: String = "",
    var nick: String = "",
    var userheads: String = "",
    var userId: String = "",
    var sex: Int = 0,
    var vipState: Int = 0,
    var definition: String = "",
    var createTime: String = "",
    var parentId: String = "0",
    var superId: String = "0",
    var replyNick: String = "",
    var action: Int = 0,
)
