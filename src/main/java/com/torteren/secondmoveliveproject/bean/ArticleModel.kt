package com.torteren.secondmoveliveproject.bean

/** What PublishArticleActivity builds: the article APP_ADD_ARTICLE takes as its JSON body. */
class ArticleModel {
    var article: Article? = null

    inner class Article {
        var headline: String = ""
        var describe: String = ""
        var content: String = ""
        var image1: String = ""
        var userId: String = ""
        var articleType: String = ""
    }
}
