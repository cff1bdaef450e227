package com.torteren.secondmoveliveproject.bean

/** An article label (APP_ARTICLE_LABEL_LIST). */
class ArticleTypeBean {
    var id: Int = 0
    var articleType: String = ""
}
