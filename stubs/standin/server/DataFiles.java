package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

// The stand-in server's data files (stubs/data), read once at start.
final class DataFiles {
    final JsonObject appConfig;
    final JsonObject adStrategy;
    final JsonObject withdrawTiers;
    final List<String[]> phonePrefixes;
    final List<String[]> regions;
    final Properties formKeys;

    DataFiles(Path dir) {
        appConfig = json(dir.resolve("app-config.json"));
        adStrategy = json(dir.resolve("ad-strategy.json"));
        withdrawTiers = json(dir.resolve("withdraw-tiers.json"));
        phonePrefixes = csv(dir.resolve("phone-prefixes.csv"));
        regions = csv(dir.resolve("regions.csv"));
        formKeys = new Properties();
        try (Reader in = Files.newBufferedReader(dir.resolve("form-keys.properties"), StandardCharsets.UTF_8)) {
            formKeys.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The "default" object of a per-channel data file with the entries of channels[channel] laid over it.
    static JsonObject forChannel(JsonObject file, String channel) {
        JsonObject merged = file.getAsJsonObject("default").deepCopy();
        JsonObject channels = file.getAsJsonObject("channels");
        if (channels != null && channels.has(channel)) {
            for (Map.Entry<String, JsonElement> entry : channels.getAsJsonObject(channel).entrySet()) {
                merged.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return merged;
    }

    private static JsonObject json(Path file) {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String[]> csv(Path file) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    rows.add(line.split(",", -1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }
}
