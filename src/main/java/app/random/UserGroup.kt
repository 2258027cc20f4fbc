package app.random

data class UserGroup(var users: ArrayList<UserInfo?>? = ArrayList(), var totalData: Balance? = Balance(8, 128))
