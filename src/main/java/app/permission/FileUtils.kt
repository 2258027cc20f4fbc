package app.permission

import Tracking.Logger.AdLogger
import checks.DeviceChecks
import app.text.ObfuscatedStrings
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {
	/** 复制文件
	 * @param src 待复制的文件
	 * @param dest 目标文件
	 * @param overWrite 目标文件已存在时是否先删除；为 false 时不复制并返回 false */
	@JvmStatic
	fun copyFile(src: File, dest: File, overWrite: Boolean): Boolean {
		try {
			if (src.exists() && src.canRead() && src.isFile) {
				if (!dest.parentFile.exists()) {
					dest.parentFile.mkdirs()
				}
				if (dest.exists()) {
					if (overWrite) {
						dest.delete()
					} else {
						return false
					}
				}
				val fi = FileInputStream(src)
				val fo = FileOutputStream(dest)
				val buf = ByteArray(1024)
				var i = 0
				while (fi.read(buf).also { i = it } > 0) {
					fo.write(buf, 0, i)
				}
				fo.close()
				fi.close()
				return true
			} else {
				return false
			}
		} catch (e: Exception) {
			AdLogger.logError(
				ObfuscatedStrings.decode("", ""),
				ObfuscatedStrings.decode("", "") + src.absolutePath +
					ObfuscatedStrings.decode("", "") + dest.absolutePath +
					ObfuscatedStrings.decode("", ""),
				e
			)
			return false
		}
	}


	/**
	 * 删除文件
	 *
	 * @param file 待删除的文件
	 * @return true if the file was successfully deleted or does not exist;
	 * false if it is null, a directory or could not be deleted
	 */
	fun deleteFile(file: File?): Boolean {
		if (file == null) return false
		if (!file.exists()) return true
		return if (file.isFile) {
			file.delete()
		} else false
	}

	/**
	 * 删除文件
	 *
	 * @param path 文件路径
	 * @return false if the path is null or blank, otherwise the result of [deleteFile]
	 */
	fun deleteFileByPath(path: String?): Boolean {
		if (path.isNullOrBlank()) return false
		return deleteFile(File(path))
	}



	/**
	 * 打开指定文件
	 * @param context 上下文对象
	 * @param url 需要打开的文件
	 */
	fun openFile(context: Context, url: File) {
		val path = Uri.fromFile(url)
		val intent = Intent(ObfuscatedStrings.decode("", ""))
		val strUrl = url.toString()
		val baseType = "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"

		// 按文件后缀选择打开的类型
		if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H11XVQ==\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H11XVUE=\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H0lcUA==\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H0lIQg==\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H0lIQkE=\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H0FURQ==\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H0FURUE=\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H0NRRg==\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H0tZRA==\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H0tMUA==\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H05ZQA==\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H1RIBQ==\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H15RUA==\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H1NIUQ==\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H1NIU14=\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H0lWUQ==\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H01AQg==\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else if (DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "HwpfRg==\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H1RIUQ==\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H1RIU14=\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H1RIUw==\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H1RIAg==\n", baseType, strUrl, false, 2, null) ||
			DeviceChecks.endsWith("REtUGE1ZZhUWXVtQGxA=\n", baseType, strUrl, "H1hOXw==\n", baseType, strUrl, false, 2, null)) {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		} else {
			intent.setDataAndType(path, ObfuscatedStrings.decode("", baseType))
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		try {
			context.startActivity(intent)
		} catch (e: Exception) { }
	}
}
