// Stand-in for the app's own server (the surveyingMapp API plus its OSS bucket): an in-memory server on
// loopback that answers every call of ApiService/HomeService/LoginService with the BaseBean envelope.
package com.landalor.surveying.stub.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/** 用户; password is the MD5 hex the app sends. */
class User(var userId: String, var phoneNumber: String, var password: String, val createTime: String) {
    var nickName = "用户" + phoneNumber.takeLast(4)
    var gender = false
    var avatar = ""
    var remoteAllow = true
    var voiceAllow = true
    var voiceController = false
    var areaConf = 0.0
    var priceConf = 0.0
    var slopeConf = 0.0
    var workWidth = 0.0
    var jobType = "INTELLIGENT"
    var hxToken = ""
}

class Machine(val agriMachineryId: String, val userId: String, var typeId: String, var brandId: String, var modelId: String, var remark: String)

class Team(val teamId: String, var teamName: String, val captainId: String, val createTime: String) {
    /** userId -> joinTeamTime, captain first */
    val members = LinkedHashMap<String, String>()
}

/** Same fields as WorkRecordDetailData, so Gson reads and writes it the way the app does. */
class Detail(
    var modelNo: String = "", var power: String = "", var typeName: String = "", var deviceNo: String = "",
    var brandName: String = "", var brandLogo: String = "", var workRecordId: String = "", var startTime: String = "",
    var endTime: String = "", var previewUrl: String = "", var workHours: String = "00:00:00", var trip: Int = 0,
    var jobType: String = "", var workArea: Int = 0, var areaConf: Int = 0, var priceConf: Int = 0, var slopeConf: Int = 0,
    var workWidth: Int = 0, var settlement: Int = 0, var latitude: Double = 0.0, var longitude: Double = 0.0,
    var remark: String = "", var province: String = "", var city: String = "", var district: String = "",
    var finished: Boolean = false
)

/** Same fields as WorkTailData. */
class Tail(var latitude: Double = 0.0, var longitude: Double = 0.0, var creatTime: String = "", var turningPoint: Boolean = false)

class WorkRecord(val userId: String, var detail: Detail, var trail: MutableList<Tail> = mutableListOf()) {
    var pausedAt = 0L
    var pausedMs = 0L
}

/** A user's device link as the main phone reports it; the vice phone (same account) reads it. */
class Link(val userId: String) {
    var deviceNo = ""
    var deviceId = ""
    var connected = false
    var located = false
    var latitude = 0.0
    var longitude = 0.0
    var satelliteNum = 0
    /** remote command state: await, start, pause, continue, end */
    var status = "await"
    var workRecordId = ""
}

class Code(val code: String, val expires: Long, var used: Boolean = false)

class Fail(message: String, val code: String = "400") : Exception(message)

class Call(val args: List<String>, val query: Map<String, String>, val body: JsonObject?, val token: String?) {
    lateinit var user: User
    fun p(k: String): String? = body?.get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: query[k]
    fun need(k: String): String = p(k)?.takeIf { it.isNotBlank() } ?: throw Fail("缺少参数$k")
    fun num(k: String): Double = need(k).toDoubleOrNull() ?: throw Fail("参数${k}错误")
}

class StubServer(port: Int = 0, seedFile: File = File(System.getProperty("surveying.seed", "stubs/server/seed.json"))) {
    private val seed = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val gson = GsonBuilder().serializeNulls().create()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val rnd = SecureRandom()
    private var ids = 1000L
    private val bucket = seed["bucket"].asString

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"
    val users = LinkedHashMap<String, User>()          // by phone number
    val codes = HashMap<String, Code>()                // by phone number
    val machines = LinkedHashMap<String, Machine>()
    val defaultMachine = HashMap<String, String>()     // userId -> agriMachineryId
    val teams = LinkedHashMap<String, Team>()
    val records = LinkedHashMap<String, WorkRecord>()
    val links = HashMap<String, Link>()                // by userId
    val deviceIds = HashMap<String, String>()          // deviceNo -> deviceId
    val advices = mutableListOf<Map<String, String>>()
    val files = HashMap<String, ByteArray>()           // "bucket/object" -> content
    val stsKeys = HashMap<String, String>()            // accessKeyId -> stsToken
    val viewNums = HashMap<String, Int>()
    var version: JsonObject = seed["version"].asJsonObject

    init {
        // the help paragraphs' objects in the bucket: a plain generated image, and a video of just its MP4 header
        // (the player stand-in decodes nothing)
        seedList("questions").flatMap { it["content"].asJsonArray }.map { it.asJsonObject }.forEach { p ->
            when (p["paragraphType"].asString) {
                "IMAGE" -> files[p["paragraphContent"].asString] = image("png")
                "VIDEO" -> files[p["paragraphContent"].asString] = byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isommp42".toByteArray()
            }
        }
    }

    fun lastCode(phone: String): String? = synchronized(this) { codes[phone]?.code }
    fun user(phone: String): User? = synchronized(this) { users[phone] }
    fun recordsOf(phone: String): List<WorkRecord> = synchronized(this) { records.values.filter { it.userId == users[phone]?.userId } }

    fun start(): StubServer { http.createContext("/") { handle(it) }; http.start(); return this }
    fun stop() = http.stop(0)

    // ---- routing: "VERB path" under surveyingMapp/app/v1/ (or surveyingMapp/v1/ for common/*), {} = one segment
    private val open = setOf("GET common/validatecode", "GET common/geocoder", "POST user/login", "GET user/check",
        "POST user/modifypassword", "GET agri/type", "GET agri/brand", "GET agri/model", "GET sys/aboutUs",
        "GET user/version", "GET google/url", "GET user/commonQuestion", "GET user/commonQuestion/{}")
    private val routes: Map<String, (Call) -> Any?> = mapOf(
        "GET common/validatecode" to ::sendCode,
        "GET common/geocoder" to { c -> city(c.num("latitude"), c.num("longitude")) },
        "POST user/login" to ::login,
        "GET user/check" to { c -> c.token?.let { t -> if (userById(t)?.phoneNumber != c.need("phoneNumber")) throw Fail("手机号与当前账号不一致") }; useCode(c.need("phoneNumber"), c.need("verificationCode")); "" },
        "POST user/modifypassword" to ::modifyPassword,
        "POST user/modifyPhoneNumber" to ::modifyPhone,
        "DELETE user/cancellation" to ::cancel,
        "GET user/profile" to { c -> loginData(c.user) },
        "POST user/profile" to { c -> c.p("nickName")?.let { c.user.nickName = it }; c.p("avatar")?.let { c.user.avatar = it }; "" },
        "POST user/setting" to ::setting,
        "POST user/batch/setting" to ::batchSetting,
        "POST user/job/type" to { c -> c.user.jobType = c.need("jobType").also { if (it !in JOBS) throw Fail("测量类型错误") }; "" },
        "GET user/myAgriMach" to { c -> machines.values.filter { it.userId == c.user.userId }.map { machineOut(it) } },
        "GET user/myAgriMach/{}" to { c -> machineDetail(machine(c)) },
        "POST user/myAgriMach/{}" to { c -> saveMachine(c, machine(c)) },
        "DELETE user/myAgriMach/{}" to ::deleteMachine,
        "POST user/AgriMachinery" to { c -> saveMachine(c, null) },
        "POST user/bindAri" to { c -> defaultMachine[c.user.userId] = machine(c, c.need("agriMachineryId")).agriMachineryId; "" },
        "GET agri/type" to { _ -> seed["types"] },
        "GET agri/brand" to { _ -> seed["brands"] },
        "GET agri/model" to { c -> seedList("models").filter { it["brandId"].asString == c.need("brandId") } },
        "GET user/team" to { c -> teams.values.filter { c.user.userId in it.members }.map { teamOut(it, c.user) } },
        "POST user/team/create/{}" to ::createTeam,
        "GET user/team/{}" to { c -> teamDetail(team(c.args[0])) },
        "POST user/team/join/{}" to { c -> team(c.args[0]).members.putIfAbsent(c.user.userId, stamp()); "" },
        "POST user/team/edit" to { c -> captainOf(c, c.need("teamId")).teamName = c.need("teamName").trim(); "" },
        "GET user/team/workMap" to ::workMap,
        "PUT user/team/{}/{}" to ::removeMembers,
        "PUT user/team/{}" to ::leaveTeam,
        "DELETE user/team/{}" to { c -> teams.remove(captainOf(c, c.args[0]).teamId); "" },
        "GET user/commonQuestion" to { _ -> seedList("questions").map { q -> mapOf("questionId" to q["questionId"].asString, "title" to q["title"].asString, "viewNum" to (viewNums[q["questionId"].asString] ?: 0).toString()) } },
        "GET user/commonQuestion/{}" to ::question,
        "POST user/advice" to { c -> advices += mapOf("userId" to c.user.userId, "content" to c.need("content"), "nickName" to (c.p("nickName") ?: ""), "contact" to (c.p("contact") ?: ""), "time" to stamp()); "" },
        "GET sys/aboutUs" to { _ -> seed["about"] },
        "GET user/version" to { c -> if (newer(version["versionCode"].asString, c.p("versionCode") ?: "0")) version else null },
        "GET google/url" to { _ -> baseUrl + seed["googleUrl"].asString },
        "GET upload/oss/sts" to ::sts,
        "POST work/working" to ::startWork,
        "POST work/working/{}" to ::continueWork,
        "POST work/finished" to ::finishWork,
        "POST work/offlineData" to ::offlineData,
        "GET work/workRecord" to ::recordList,
        "GET work/workRecord/map" to ::recordMap,
        "GET work/workRecord/remote/v2" to { c -> link(c.user).let { l -> records[l.workRecordId]?.let { measureDetail(it, l.status, l.satelliteNum) } } },
        "GET work/workRecord/{}" to { c -> record(c).let { r -> measureDetail(r, if (r.detail.finished) "FINISHED" else if (r.pausedAt > 0) "PAUSE" else "WORKING", link(c.user).satelliteNum) } },
        "POST work/workRecord/{}" to { c -> record(c).detail.remark = c.p("remark") ?: ""; "" },
        "DELETE work/workRecord/{}" to { c -> records.remove(record(c).detail.workRecordId); "" },
        "POST work/clear" to ::clearWork,
        "GET user/work/notFinished" to ::notFinished,
        "GET user/device/position" to ::devicePosition,
        "GET poll/mainConnect" to ::mainConnect,
        "GET poll/mainDisconnect" to { c -> link(c.user).connected = false; "" },
        "POST poll/heartBeatWithData/v2" to ::heartBeat,
        "GET poll/mainCheck/v2" to ::mainCheck,
        "GET poll/deputyCheck" to ::mainCheck,
        "POST poll/remote/v2" to ::remote,
        "POST poll/remote" to ::remote,
        "GET work/deviceNearBy" to ::nearBy,
    )

    private fun handle(ex: HttpExchange) = synchronized(this) {
        try {
            val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { dec(it) }
            if (path.firstOrNull() == bucket) return@synchronized oss(ex, path)
            // the satellite tile server google/url names: a plain image for every tile
            if (path == seed["googleUrl"].asString.split('/')) return@synchronized reply(ex, 200, tile, "image/jpeg")
            val segs = when {
                path.take(3) == listOf("surveyingMapp", "app", "v1") -> path.drop(3)
                path.take(2) == listOf("surveyingMapp", "v1") -> path.drop(2)
                else -> return@synchronized reply(ex, 404, envelope(null, "404", "接口不存在", false))
            }
            // a literal segment wins over {} (user/team/workMap before user/team/{teamId})
            val key = routes.keys.filter { k ->
                val ps = k.substringAfter(' ').split('/')
                k.substringBefore(' ') == ex.requestMethod && ps.size == segs.size && ps.indices.all { ps[it] == "{}" || ps[it] == segs[it] }
            }.minByOrNull { k -> k.split("{}").size } ?: return@synchronized reply(ex, 404, envelope(null, "404", "接口不存在", false))
            val args = key.substringAfter(' ').split('/').withIndex().filter { it.value == "{}" }.map { segs[it.index] }
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=')) }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = text.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
            val call = Call(args, query, body, ex.requestHeaders.getFirst("accessToken"))
            try {
                if (key !in open) call.user = call.token?.let { userById(it) } ?: throw Fail("请先登录", "401")
                reply(ex, 200, envelope(routes.getValue(key)(call), "200", "", true))
            } catch (f: Fail) {
                reply(ex, 200, envelope(null, f.code, f.message ?: "", false))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reply(ex, 500, envelope(null, "500", e.toString(), false))
        }
    }

    private fun envelope(data: Any?, code: String, msg: String, ok: Boolean) =
        gson.toJson(linkedMapOf("resultData" to data, "errorCode" to code, "errorMessage" to msg, "resultStatus" to ok)).toByteArray()

    private fun reply(ex: HttpExchange, status: Int, bytes: ByteArray, type: String = "application/json;charset=UTF-8") {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty() || ex.requestMethod == "HEAD") -1 else bytes.size.toLong())
        ex.responseBody.use { if (ex.requestMethod != "HEAD") it.write(bytes) }
    }

    private val tile by lazy { image("jpg") }
    private fun image(format: String) = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB), format, it) }.toByteArray()

    private fun dec(s: String) = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")
    private fun nextId() = (++ids).toString()
    private fun stamp(ms: Long = System.currentTimeMillis()) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))
    private fun token() = (1..32).map { "0123456789abcdef"[rnd.nextInt(16)] }.joinToString("")
    private fun seedList(name: String) = (seed[name] as JsonArray).map { it.asJsonObject }
    private fun seedItem(name: String, key: String, id: String?) = seedList(name).firstOrNull { it[key].asString == id }
    private fun userById(id: String) = users.values.firstOrNull { it.userId == id }
    private fun link(u: User) = links.getOrPut(u.userId) { Link(u.userId) }
    private fun newer(a: String, b: String): Boolean {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }; val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) { val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }; if (d != 0) return d > 0 }
        return false
    }

    // ---- account
    private fun sendCode(c: Call): Any {
        val phone = c.need("phoneNumber")
        if (!phone.matches(Regex("1\\d{10}"))) throw Fail("手机号格式不正确")
        val digits = 4 + rnd.nextInt(3)
        codes[phone] = Code((1..digits).map { rnd.nextInt(10) }.joinToString(""), System.currentTimeMillis() + seed["codeMinutes"].asLong * 60_000)
        return ""
    }

    private fun useCode(phone: String, code: String) {
        val c = codes[phone]
        if (c == null || c.used || c.code != code || c.expires < System.currentTimeMillis()) throw Fail("验证码错误或已过期")
        c.used = true
    }

    private fun login(c: Call): Any {
        val phone = c.need("phoneNumber")
        val code = c.p("verificationCode")
        val pwd = c.p("password")?.uppercase()
        var u = users[phone]
        if (code != null) {
            useCode(phone, code)
            if (u == null) u = newUser(phone)
            if (pwd != null) u.password = pwd
        } else if (pwd == null || u == null || u.password.isEmpty() || u.password != pwd) throw Fail("手机号或密码错误")
        u.hxToken = token()
        return loginData(u)
    }

    private fun newUser(phone: String): User {
        val d = seed["userDefaults"].asJsonObject
        return User(nextId(), phone, "", stamp()).apply {
            areaConf = d["areaConf"].asDouble; priceConf = d["priceConf"].asDouble; slopeConf = d["slopeConf"].asDouble
            workWidth = d["workWidth"].asDouble; jobType = d["jobType"].asString; remoteAllow = d["remoteAllow"].asBoolean
            voiceAllow = d["voiceAllow"].asBoolean; voiceController = d["voiceController"].asBoolean
            users[phone] = this
        }
    }

    private fun loginData(u: User): Any {
        val team = teams.values.firstOrNull { u.userId in it.members }
        val open = records.values.lastOrNull { it.userId == u.userId && !it.detail.finished }
        return linkedMapOf("userId" to u.userId, "phoneNumber" to u.phoneNumber, "nickName" to u.nickName, "gender" to u.gender,
            "avatar" to u.avatar, "teamId" to (team?.teamId ?: ""), "captain" to (team?.captainId == u.userId),
            "bindDevice" to link(u).deviceNo.isNotEmpty(), "bindMachinery" to machines.values.any { it.userId == u.userId },
            "remoteAllow" to u.remoteAllow, "voiceAllow" to u.voiceAllow, "voiceController" to u.voiceController,
            "workRecordId" to (open?.detail?.workRecordId?.toIntOrNull() ?: 0), "areaConf" to u.areaConf, "priceConf" to u.priceConf,
            "slopeConf" to u.slopeConf, "workWidth" to u.workWidth, "hxToken" to u.hxToken)
    }

    private fun modifyPassword(c: Call): Any {
        val u = users[c.need("phoneNumber")] ?: throw Fail("该手机号未注册")
        useCode(u.phoneNumber, c.need("verificationCode"))
        u.password = c.need("newPassword").uppercase()
        return ""
    }

    private fun modifyPhone(c: Call): Any {
        val u = c.user
        val phone = c.need("newPhoneNumber")
        c.p("oldPhoneNumber")?.let { if (it != u.phoneNumber) throw Fail("原手机号不正确") }
        if (!phone.matches(Regex("1\\d{10}"))) throw Fail("手机号格式不正确")
        if (users.containsKey(phone)) throw Fail("该手机号已注册")
        useCode(phone, c.need("verificationCode"))
        users.remove(u.phoneNumber); u.phoneNumber = phone; users[phone] = u
        return ""
    }

    private fun cancel(c: Call): Any {
        val id = c.user.userId
        users.remove(c.user.phoneNumber); codes.remove(c.user.phoneNumber)
        machines.values.removeIf { it.userId == id }; defaultMachine.remove(id)
        records.values.removeIf { it.userId == id }; links.remove(id)
        teams.values.removeIf { it.captainId == id }; teams.values.forEach { it.members.remove(id) }
        return ""
    }

    // ---- settings (conf values are kept in hundredths, as the app divides them by 100)
    private fun settingData(u: User) = linkedMapOf("sysId" to u.userId, "userId" to u.userId, "areaConf" to u.areaConf,
        "priceConf" to u.priceConf, "slopeConf" to u.slopeConf, "workWidth" to u.workWidth, "createTime" to u.createTime,
        "updateTime" to stamp(), "status" to true, "remoteAllow" to u.remoteAllow, "voiceAllow" to u.voiceAllow, "voiceController" to u.voiceController)

    private fun setting(c: Call): Any {
        val u = c.user
        // the setting dialogs already send hundredths (e.g. 666.67 ㎡ as "66667")
        fun hundredths() = (c.num("param").takeIf { it >= 0 } ?: throw Fail("参数错误")).roundToInt().toDouble()
        fun flag() = when (c.need("param")) { "1", "true" -> true; "0", "false" -> false; else -> throw Fail("参数错误") }
        when (c.need("type")) {
            "AREA" -> u.areaConf = hundredths().takeIf { it > 0 } ?: throw Fail("面积不能为0")
            "PRICE" -> u.priceConf = hundredths()
            "SLOPE" -> u.slopeConf = hundredths()
            "WIDTH" -> u.workWidth = hundredths()
            "VOICE_CONTROLLER" -> u.voiceController = flag()
            "REMOTE_ALLOW" -> u.remoteAllow = flag()
            "VOICE_ALLOW" -> u.voiceAllow = flag()
            else -> throw Fail("未知的设置类型")
        }
        return settingData(u)
    }

    private fun batchSetting(c: Call): Any {
        val u = c.user
        c.p("areaConf")?.toDoubleOrNull()?.takeIf { it > 0 }?.let { u.areaConf = it }
        c.p("priceConf")?.toDoubleOrNull()?.let { u.priceConf = it }
        c.p("slopeConf")?.toDoubleOrNull()?.let { u.slopeConf = it }
        c.p("workWidth")?.toDoubleOrNull()?.let { u.workWidth = it }
        return settingData(u)
    }

    // ---- machines
    private fun machine(c: Call, id: String = c.args[0]) = machines[id]?.takeIf { it.userId == c.user.userId } ?: throw Fail("农机不存在", "404")

    private fun machineOut(m: Machine): Map<String, Any> {
        val b = seedItem("brands", "brandId", m.brandId); val model = seedItem("models", "modelId", m.modelId)
        return linkedMapOf("modelNo" to (model?.get("modelNo")?.asString ?: ""), "typeName" to (seedItem("types", "typeId", m.typeId)?.get("typeName")?.asString ?: ""),
            "brandName" to (b?.get("brandName")?.asString ?: ""), "brandLogo" to (b?.get("brandLogo")?.asString ?: ""),
            "agriMachineryId" to m.agriMachineryId, "remark" to m.remark, "def" to (defaultMachine[m.userId] == m.agriMachineryId))
    }

    private fun machineDetail(m: Machine): Map<String, Any?> {
        val o = machineOut(m)
        return linkedMapOf("agriMachineryId" to m.agriMachineryId, "agriMachineryName" to "${o["brandName"]}${o["modelNo"]}",
            "brandId" to m.brandId, "brandName" to o["brandName"], "brandLogo" to o["brandLogo"], "def" to o["def"].toString(),
            "modelId" to m.modelId, "modelNo" to o["modelNo"], "power" to (seedItem("models", "modelId", m.modelId)?.get("power")?.asString ?: ""),
            "remark" to m.remark, "typeId" to m.typeId, "typeName" to o["typeName"])
    }

    private fun saveMachine(c: Call, old: Machine?): Any {
        val type = c.need("typeId"); val brand = c.need("brandId"); val model = c.need("modelId")
        if (seedItem("types", "typeId", type) == null) throw Fail("农机类型不存在")
        if (seedItem("models", "modelId", model)?.get("brandId")?.asString != brand) throw Fail("品牌型号不匹配")
        val m = old ?: Machine(nextId(), c.user.userId, type, brand, model, "").also { machines[it.agriMachineryId] = it }
        m.typeId = type; m.brandId = brand; m.modelId = model; m.remark = c.p("remark") ?: ""
        defaultMachine.putIfAbsent(c.user.userId, m.agriMachineryId)
        return m.agriMachineryId
    }

    private fun deleteMachine(c: Call): Any {
        val m = machine(c)
        machines.remove(m.agriMachineryId)
        if (defaultMachine[m.userId] == m.agriMachineryId) {
            machines.values.firstOrNull { it.userId == m.userId }?.let { defaultMachine[m.userId] = it.agriMachineryId } ?: defaultMachine.remove(m.userId)
        }
        return ""
    }

    // ---- teams
    private fun team(id: String) = teams[id] ?: throw Fail("车队不存在", "404")
    private fun captainOf(c: Call, id: String) = team(id).takeIf { it.captainId == c.user.userId } ?: throw Fail("只有队长可以操作")

    private fun createTeam(c: Call): Any {
        val name = c.args[0].trim().takeIf { it.isNotEmpty() } ?: throw Fail("请输入车队名称")
        val t = Team(nextId(), name, c.user.userId, stamp())
        t.members[c.user.userId] = t.createTime
        teams[t.teamId] = t
        return t.teamId
    }

    private fun deviceStatus(userId: String): String {
        val l = links[userId]
        if (l == null || !l.connected) return "SHUTDOWN"
        val r = records[l.workRecordId]
        return if (r != null && !r.detail.finished && r.pausedAt == 0L) "WORKING" else "AWAIT"
    }

    private fun position(userId: String): Pair<Double, Double>? {
        links[userId]?.takeIf { it.located }?.let { return it.latitude to it.longitude }
        return records.values.lastOrNull { it.userId == userId && it.trail.isNotEmpty() }?.trail?.last()?.let { it.latitude to it.longitude }
    }

    private fun teamOut(t: Team, u: User): Any {
        val s = t.members.keys.map { deviceStatus(it) }
        return linkedMapOf("teamId" to t.teamId, "captain" to (t.captainId == u.userId), "teamName" to t.teamName,
            "awaitNum" to s.count { it == "AWAIT" }.toString(), "workingNum" to s.count { it == "WORKING" }.toString(),
            "shutdownNum" to s.count { it == "SHUTDOWN" }.toString())
    }

    private fun teamDetail(t: Team): Any = linkedMapOf(
        "teamInfo" to linkedMapOf("teamId" to t.teamId, "teamName" to t.teamName, "createTime" to t.createTime),
        "members" to t.members.mapNotNull { (id, joined) ->
            userById(id)?.let { m ->
                linkedMapOf("userId" to id, "avatar" to m.avatar, "nickName" to m.nickName, "status" to deviceStatus(id),
                    "captain" to (id == t.captainId), "creatTime" to m.createTime, "joinTeamTime" to joined, "isCheck" to false)
            }
        })

    private fun workMap(c: Call): Any {
        val t = team(c.need("teamId")).takeIf { c.user.userId in it.members } ?: throw Fail("不是该车队成员")
        val me = position(c.user.userId)
        return t.members.keys.mapNotNull { id ->
            val m = userById(id) ?: return@mapNotNull null
            val p = position(id)
            linkedMapOf("captain" to (id == t.captainId), "latitude" to (p?.first ?: 0.0), "longitude" to (p?.second ?: 0.0),
                "me" to (id == c.user.userId), "phoneNumber" to m.phoneNumber,
                "distance" to (if (p != null && me != null) Math.round(km(me, p) * 100) / 100.0 else 0.0), "status" to deviceStatus(id), "userId" to id)
        }
    }

    private fun removeMembers(c: Call): Any {
        val t = captainOf(c, c.args[0])
        val ids = c.args[1].split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (t.captainId in ids) throw Fail("不能移除队长")
        ids.forEach { t.members.remove(it) }
        return ""
    }

    private fun leaveTeam(c: Call): Any {
        val t = team(c.args[0])
        if (t.captainId == c.user.userId) throw Fail("队长不能退出车队，请解散车队")
        t.members.remove(c.user.userId) ?: throw Fail("不是该车队成员")
        return ""
    }

    private fun question(c: Call): Any {
        val q = seedItem("questions", "questionId", c.args[0]) ?: throw Fail("问题不存在", "404")
        val n = (viewNums[c.args[0]] ?: 0) + 1
        viewNums[c.args[0]] = n
        // image and video paragraphs name objects of the stand-in's bucket
        val content = q["content"].asJsonArray.map { p -> p.asJsonObject.deepCopy().also { o ->
            if (o["paragraphType"].asString != "WORD") o.addProperty("paragraphContent", baseUrl + o["paragraphContent"].asString) } }
        return linkedMapOf("title" to q["title"].asString, "content" to content, "viewNum" to n.toString(), "publishTime" to q["publishTime"].asString)
    }

    // ---- geocoder: nearest seed region
    private fun km(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val r = Math.PI / 180
        val h = sin((b.first - a.first) * r / 2).pow(2) + cos(a.first * r) * cos(b.first * r) * sin((b.second - a.second) * r / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }

    private fun city(lat: Double, lon: Double): Any {
        val g = seedList("regions").minBy { km(lat to lon, it["latitude"].asDouble to it["longitude"].asDouble) }
        val (p, ci, d) = listOf("province", "city", "district").map { g[it].asString }
        return linkedMapOf("province" to p, "city" to ci, "district" to d, "address" to p + (if (ci == p) "" else ci) + d)
    }

    // ---- OSS: STS token whose endpoint is this server; the SDK puts to <endpoint>/<bucket>/<object> for an IP host
    private fun sts(c: Call): Any {
        val id = "STS." + token().take(16)
        stsKeys[id] = token()
        return linkedMapOf("accessKeyId" to id, "accessKeySecret" to token(), "stsToken" to stsKeys[id], "endpoint" to baseUrl.trimEnd('/'),
            "bucketName" to bucket, "cdnDomain" to baseUrl + bucket)
    }

    private fun oss(ex: HttpExchange, path: List<String>) {
        val key = path.joinToString("/")
        fun error(status: Int, code: String, msg: String) = reply(ex, status,
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$msg</Message><RequestId>${token()}</RequestId><HostId>127.0.0.1</HostId></Error>".toByteArray(), "application/xml")
        ex.responseHeaders.set("x-oss-request-id", token())
        // Only PUT, GET and HEAD are served, and a GET always answers 200 with the whole object.
        // DELETE, POST and multipart uploads get 405, and a Range header is ignored. OSS supports
        // all of these.
        when (ex.requestMethod) {
            "PUT" -> {
                val id = (ex.requestHeaders.getFirst("Authorization") ?: "").removePrefix("OSS ").substringBefore(':')
                // Only checks that the access key id in the Authorization header was handed out by
                // sts and that x-oss-security-token is the token stored for it. The signature
                // after the colon is never checked, and issued keys never expire. OSS, by
                // contrast, rejects a request whose signature does not match, and STS credentials
                // expire.
                if (path.size < 2 || stsKeys[id] == null || stsKeys[id] != ex.requestHeaders.getFirst("x-oss-security-token")) {
                    ex.requestBody.readBytes()
                    return error(403, "AccessDenied", "The security token you provided is invalid.")
                }
                val bytes = ex.requestBody.readBytes()
                // The body is kept as raw bytes under "bucket/object", and the Content-Type and
                // other headers sent with the PUT are dropped. OSS stores the Content-Type given
                // at upload and returns it on GET.
                files[key] = bytes
                ex.responseHeaders.set("ETag", "\"" + MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) } + "\"")
                reply(ex, 200, ByteArray(0))
            }
            "GET", "HEAD" -> files[key]?.let { reply(ex, 200, it, guessType(key)) } ?: error(404, "NoSuchKey", "The specified key does not exist.")
            else -> error(405, "MethodNotAllowed", ex.requestMethod)
        }
    }

    /**
     * The type sent back for a GET or HEAD comes only from the key's extension, whatever the
     * upload declared: "a/b.JPG" gives image/jpeg, and a key with no known extension gives
     * application/octet-stream. OSS instead answers with the Content-Type stored at upload.
     */
    private fun guessType(key: String) = when (key.substringAfterLast('.').lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; "mp4" -> "video/mp4"; else -> "application/octet-stream"
    }

    // ---- work records
    private fun record(c: Call, id: String = c.args[0]) = records[id]?.takeIf { it.userId == c.user.userId } ?: throw Fail("记录不存在", "404")

    private fun measureDetail(r: WorkRecord, status: String, sat: Int) =
        linkedMapOf("workRecordDetail" to r.detail, "workTrail" to r.trail, "status" to status, "satelliteNum" to sat)

    /** the user's default machine goes on the record */
    private fun useMachine(d: Detail, u: User) {
        val m = machines[defaultMachine[u.userId]]?.let { machineDetail(it) } ?: return
        d.modelNo = m["modelNo"].toString(); d.power = m["power"].toString(); d.typeName = m["typeName"].toString()
        d.brandName = m["brandName"].toString(); d.brandLogo = m["brandLogo"].toString()
    }

    private fun startWork(c: Call): Any {
        val u = c.user
        val l = link(u)
        val r = c.p("workRecordId")?.let { records[it] }?.takeIf { it.userId == u.userId && !it.detail.finished }
            ?: run {
                val jobType = c.need("jobType").also { if (it !in JOBS) throw Fail("测量类型错误") }
                val d = Detail(workRecordId = nextId(), startTime = c.p("time")?.takeIf { it.isNotBlank() } ?: stamp(), jobType = jobType,
                    latitude = c.num("latitude"), longitude = c.num("longitude"), areaConf = u.areaConf.roundToInt(),
                    priceConf = u.priceConf.roundToInt(), slopeConf = u.slopeConf.roundToInt(), workWidth = u.workWidth.roundToInt(),
                    deviceNo = l.deviceNo)
                useMachine(d, u)
                WorkRecord(u.userId, d).also { records[d.workRecordId] = it }
            }
        l.workRecordId = r.detail.workRecordId
        l.status = "start"
        val d = r.detail
        return linkedMapOf("workRecordId" to d.workRecordId, "startTime" to d.startTime, "remark" to d.remark, "areaConf" to d.areaConf.toString(),
            "priceConf" to d.priceConf.toString(), "slopeConf" to d.slopeConf.toString(), "workWidth" to d.workWidth.toString())
    }

    private fun continueWork(c: Call): Any {
        val r = record(c).takeIf { !it.detail.finished } ?: throw Fail("作业已结束")
        if (r.pausedAt > 0) { r.pausedMs += System.currentTimeMillis() - r.pausedAt; r.pausedAt = 0 }
        link(c.user).also { it.workRecordId = r.detail.workRecordId; it.status = "continue" }
        val d = r.detail
        return linkedMapOf("workInfo" to linkedMapOf("areaConf" to d.areaConf.toDouble(), "endTime" to d.endTime, "jobType" to d.jobType,
            "latitude" to d.latitude, "longitude" to d.longitude, "priceConf" to d.priceConf.toDouble(), "remark" to d.remark,
            "settlement" to d.settlement.toDouble(), "slopeConf" to d.slopeConf.toDouble(), "startTime" to d.startTime, "trip" to d.trip.toDouble(),
            "workArea" to d.workArea.toDouble(), "workHours" to d.workHours, "workRecordId" to d.workRecordId, "workWidth" to d.workWidth.toString()),
            "workTails" to r.trail)
    }

    private fun finishWork(c: Call): Any {
        val r = record(c, c.need("workRecordId"))
        val d = r.detail
        val l = link(c.user)
        c.p("workArea")?.toDoubleOrNull()?.let { d.workArea = it.roundToInt() }
        c.p("settlement")?.toDoubleOrNull()?.let { d.settlement = it.roundToInt() }
        c.p("trip")?.toDoubleOrNull()?.let { d.trip = it.roundToInt() }
        c.p("workHours")?.takeIf { it.isNotBlank() && it != "0" }?.let { d.workHours = it }
        c.p("province")?.let { d.province = it }
        c.p("city")?.let { d.city = it }
        c.p("district")?.let { d.district = it }
        c.p("previewUrl")?.let { d.previewUrl = it }
        if (c.need("flag") == "true") {
            // an empty job (area 0) stays reachable by its id, but is left out of the record lists (finished())
            d.finished = true; d.endTime = stamp()
            l.status = "end"
        } else {
            if (r.pausedAt == 0L) r.pausedAt = System.currentTimeMillis()
            l.status = "pause"
        }
        return ""
    }

    private fun offlineData(c: Call): Any {
        val list = c.body?.getAsJsonArray("records") ?: throw Fail("缺少参数records")
        for (e in list) {
            val o = e.asJsonObject
            val inc = o["workRecordDetail"]?.takeIf { it.isJsonObject }?.asJsonObject ?: continue
            val trail = o["workTrail"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { gson.fromJson(it, Tail::class.java) }?.toMutableList() ?: mutableListOf()
            // an upload of a known record overlays it; id "0" (measured offline) or an unknown id makes a new one
            val old = records[inc["workRecordId"]?.takeIf { it.isJsonPrimitive }?.asString]?.takeIf { it.userId == c.user.userId }
            val merged = (old?.let { gson.toJsonTree(it.detail).asJsonObject } ?: JsonObject()).apply { inc.entrySet().forEach { (k, v) -> if (!v.isJsonNull) add(k, v) } }
            val d = gson.fromJson(merged, Detail::class.java)
            if (old == null) { d.workRecordId = nextId(); if (d.brandName.isEmpty()) useMachine(d, c.user) }
            if (d.startTime.isEmpty()) d.startTime = stamp()
            if (d.finished && d.endTime.isEmpty()) d.endTime = stamp()
            records[d.workRecordId] = WorkRecord(c.user.userId, d, if (trail.isEmpty() && old != null) old.trail else trail)
        }
        return ""
    }

    private fun finished(u: User) = records.values.filter { it.userId == u.userId && it.detail.finished && it.detail.workArea > 0 }.sortedByDescending { it.detail.startTime }

    private fun recordList(c: Call): Any {
        val all = finished(c.user)
        val days = all.groupBy { it.detail.startTime.take(10) }.map { (day, rs) ->
            linkedMapOf("settlementToal" to rs.sumOf { it.detail.settlement }.toDouble(), "visitDate" to day,
                "workAreaTotal" to rs.sumOf { it.detail.workArea }.toDouble(),
                "workRecordDetail" to rs.map { r -> r.detail.let { linkedMapOf("endTime" to it.endTime, "jobType" to it.jobType, "previewUrl" to it.previewUrl,
                    "remark" to it.remark, "settlement" to it.settlement.toDouble(), "startTime" to it.startTime, "trip" to it.trip.toDouble(),
                    "workArea" to it.workArea.toDouble(), "workRecordId" to it.workRecordId) } })
        }
        return linkedMapOf("date" to days, "settlementAll" to all.sumOf { it.detail.settlement }.toDouble(), "workAreaAll" to all.sumOf { it.detail.workArea }.toDouble())
    }

    private fun recordMap(c: Call): Any {
        val p = position(c.user.userId)
        return linkedMapOf("myWorkRecords" to finished(c.user).map { r -> r.detail.let {
                linkedMapOf("workRecordId" to it.workRecordId, "remark" to it.remark, "workArea" to it.workArea.toDouble(), "province" to it.province,
                    "city" to it.city, "district" to it.district, "workTail" to r.trail) } },
            "myPosition" to linkedMapOf("latitude" to (p?.first ?: 0.0), "longitude" to (p?.second ?: 0.0), "turningPoint" to false))
    }

    private fun notFinished(c: Call): Any? {
        val dev = c.p("deviceNo") ?: ""
        val r = records.values.lastOrNull { it.userId == c.user.userId && !it.detail.finished && (dev.isEmpty() || it.detail.deviceNo.isEmpty() || it.detail.deviceNo == dev) } ?: return null
        val d = r.detail
        return linkedMapOf("workRecordId" to d.workRecordId, "workArea" to d.workArea.toDouble(), "trip" to d.trip.toDouble(), "jobType" to d.jobType,
            "settlement" to d.settlement.toDouble(), "remark" to d.remark, "workHours" to d.workHours, "startTime" to d.startTime,
            "longitude" to d.longitude, "latitude" to d.latitude)
    }

    private fun clearWork(c: Call): Any {
        records.values.removeIf { it.userId == c.user.userId && !it.detail.finished }
        link(c.user).also { it.workRecordId = ""; it.status = "await" }
        return ""
    }

    // ---- device link, main/vice polling
    private fun devicePosition(c: Call): Any {
        val l = link(c.user)
        return linkedMapOf("deviceId" to l.deviceId, "deviceNo" to l.deviceNo, "status" to deviceStatus(l.userId),
            "position" to if (l.connected && l.located) linkedMapOf("latitude" to l.latitude, "longitude" to l.longitude, "turningPoint" to false) else null)
    }

    private fun mainConnect(c: Call): Any {
        val dev = c.need("deviceNo")
        if (links.values.any { it.connected && it.deviceNo == dev && it.userId != c.user.userId }) throw Fail("设备已被其他账号连接")
        val l = link(c.user)
        val again = l.connected && l.deviceNo == dev
        if (l.deviceNo != dev) { l.located = false; l.satelliteNum = 0 }
        l.deviceNo = dev
        l.deviceId = deviceIds.getOrPut(dev) { nextId() }
        l.connected = true
        if (records[l.workRecordId]?.detail?.finished != false) l.status = "await"
        return linkedMapOf("messageType" to if (again) 2 else 1, "errorMessage" to if (again) "连接断开，正在重新连接" else "", "userId" to c.user.userId)
    }

    private fun heartBeat(c: Call): Any {
        val l = link(c.user)
        val lat = c.num("latitude"); val lon = c.num("longitude")
        c.p("deviceNo")?.takeIf { it.isNotBlank() && l.deviceNo.isEmpty() }?.let { l.deviceNo = it }
        l.latitude = lat; l.longitude = lon; l.located = true
        c.p("satelliteNum")?.toIntOrNull()?.let { l.satelliteNum = it }
        val r = c.p("workRecordId")?.let { records[it] }?.takeIf { it.userId == c.user.userId && !it.detail.finished && it.pausedAt == 0L }
        if (r != null) {
            r.trail += Tail(lat, lon, c.p("time") ?: stamp(), c.p("turningPoint") == "true")
            c.p("workArea")?.toDoubleOrNull()?.let { r.detail.workArea = it.roundToInt() }
            c.p("trip")?.toDoubleOrNull()?.let { r.detail.trip = it.roundToInt() }
            r.detail.settlement = (r.detail.workArea / 100.0 * r.detail.priceConf).roundToInt()
        }
        return ""
    }

    private fun mainCheck(c: Call): Any {
        val l = link(c.user)
        val r = records[l.workRecordId]
        val paused = (r?.pausedMs ?: 0) + if (r != null && r.pausedAt > 0) System.currentTimeMillis() - r.pausedAt else 0
        return linkedMapOf("status" to if (l.connected) l.status else "disconnect", "jobType" to c.user.jobType,
            "satelliteNum" to l.satelliteNum, "workWidth" to c.user.workWidth, "pauseTime" to paused / 1000)
    }

    private fun remote(c: Call): Any {
        val s = c.need("workStatus").lowercase()
        if (s !in setOf("start", "pause", "continue", "end")) throw Fail("workStatus错误")
        val l = link(c.user)
        val r = c.p("workRecordId")?.let { records[it] }?.takeIf { it.userId == c.user.userId }
        // a start without a record (from the vice phone) waits for the main phone's new record
        if (r != null) l.workRecordId = r.detail.workRecordId else if (s == "start") l.workRecordId = ""
        l.status = s
        return ""
    }

    private fun nearBy(c: Call): Any {
        val me = position(c.user.userId)
        return links.values.filter { it.connected && it.located && (it.userId == c.user.userId || me == null || km(me, it.latitude to it.longitude) <= seed["nearbyKm"].asDouble) }
            .map { l -> linkedMapOf("deviceId" to l.deviceId, "deviceNo" to l.deviceNo, "status" to deviceStatus(l.userId), "me" to (l.userId == c.user.userId),
                "position" to linkedMapOf("latitude" to l.latitude, "longitude" to l.longitude, "turningPoint" to false)) }
    }

    companion object {
        val JOBS = setOf("INTELLIGENT", "ROUND", "FIXED")
    }
}

fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 0).start()
    println(server.baseUrl)
}
